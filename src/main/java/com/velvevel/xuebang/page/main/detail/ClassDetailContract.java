/*
 * Groups the interfaces of the class detail feature. View, implemented by BaseClassDetailFragment,
 * exposes the screen's texts, flags and click hooks. Presenter loads practice data for a class id
 * and type. Model fetches practice data and a replay URL.
 */
package com.velvevel.xuebang.page.main.detail;

import com.velvevel.xuebang.page.base.BasePresenter;
import com.velvevel.xuebang.page.base.BaseView;
import com.velvevel.xuebang.page.main.home.HomePageContract;
import com.velvevel.xuebang.untils.RetrofitBuilder;

import java.util.List;

public class ClassDetailContract {
    public interface View extends BaseView<HomePageContract.Presenter>{
        void gotoPlayVideo(List<String> videoUrls);
        String getTitleText();
        void gotoWebPage(String webUrl);
        String getLeftButtonText();
        String getRightButtonText();
        String getViewStatistics();
        boolean isShowReplay();
        void onClickReplay();
        void onClickLeftButton();
        void onClickRightButton();
        boolean isTitleShow();

        void setData(String topBgUrl, String teacherHeadUrl, String teacherName,
                     String className, String classTime, String classDetail);
    }

    public interface Presenter extends BasePresenter {
        void setPracticeData(String classId,String type);
    }

    /**
     * Results come back through the RetrofitBuilder.CallBack passed in, not as return values.
     */
    public interface Model {
        void getPracticeData(String classId,String type, RetrofitBuilder.CallBack callBack);
        void getReplayUrl(String reviseId,RetrofitBuilder.CallBack callBack);
    }
}
