/*
 * Groups the home page's trial-class contract: a model that fetches trial-class data through a
 * RetrofitBuilder callback, a view that receives the parsed TrialClassBean, and a presenter that
 * triggers the load.
 */
package com.velvevel.xuebang.page.main.home;

import com.velvevel.xuebang.bean.TrialClassBean;
import com.velvevel.xuebang.page.base.BasePresenter;
import com.velvevel.xuebang.page.base.BaseView;
import com.velvevel.xuebang.untils.RetrofitBuilder;

public class HomePageContract {
    public interface Model{
        void getTrialClassData(RetrofitBuilder.CallBack callBack);
    }
    public interface View extends BaseView<Presenter>{
        void setTrialClassData(TrialClassBean mTrialClassListBean);
    }
    public interface Presenter extends BasePresenter{
        void setTrialClassData();
    }

}
