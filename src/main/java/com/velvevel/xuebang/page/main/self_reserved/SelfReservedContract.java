/*
 * Declares the contract for the self-reserved booking screen. View receives teacher, nationality
 * and date lists plus mode changes. Presenter takes the screen's requests. Model hands raw
 * ResponseBody results back through RxJava Subscribers instead of returning them.
 */
package com.velvevel.xuebang.page.main.self_reserved;

import com.velvevel.xuebang.page.base.BasePresenter;
import com.velvevel.xuebang.page.base.BaseView;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class SelfReservedContract {

    public interface View extends BaseView<Presenter> {
        void setTeacherList(List<SelfReservedModel.TeacherListBean> teacherListBean);

        void addTeacherList(List<SelfReservedModel.TeacherListBean> teacherListBean,boolean haveMore);

        void setNationalityList(List<SelfReservedModel.NationalityBean> nationalityBeanList);

        void onModeChanged(int modeCode);

        void setDataList(SelfReservedModel.ClassDateListBean list);
    }

    public interface Presenter extends BasePresenter {

        void switchModeTo(int modeCode);

        void getDateListData();

        void getTeacherListDataFromTime(String date,long workingHoursId);

        void getTeacherListData();

        void teacherListLoadMore();

        /**
         * These are overloads of the teacher query. The five-argument form carries the same filter
         * values that Model.setTeacherFilter takes.
         */
        void getTeacherListData(boolean isLoadMore);

        void getTeacherListData(int nationalityId, int gender, int reserve, String classTime, int workingHoursId);

        int getCurrentMode();
    }

    public interface Model {
        void getNationalityList(Subscriber<ResponseBody> subscriber);

        void getDateList(Subscriber<ResponseBody> subscriber);

        /**
         * getTeacherList takes only a Subscriber, so paging and filter state live in Model. That
         * state is changed through the calls below before a query runs.
         */
        void getTeacherList(Subscriber<ResponseBody> subscriber);

        boolean isFirstTeacherList();

        void resetTeacherFilter();

        void setTeacherFilter(int nationalityId, int gender, int reserve, String classTime, int workingHoursId);

        void teacherListPageAdd();
    }
}
