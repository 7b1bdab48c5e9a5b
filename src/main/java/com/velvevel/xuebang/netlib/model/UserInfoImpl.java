/*
 * Logs a user in by posting a form map and hands the typed UserInfoBean reply to the presenter.
 * The request runs on the IO scheduler with callbacks on the main thread. Recode 1 is reported as
 * an error with the server's errmsg, and every other recode as success. Offline, it reports a
 * fixed message at once, worded differently from the other models; the single instance comes from
 * getUserInfoImpl().
 */
package com.velvevel.xuebang.netlib.model;

import com.velvevel.xuebang.bean.UserInfoBean;
import com.velvevel.xuebang.netlib.base.BaseModel;
import com.velvevel.xuebang.netlib.base.BasePresenter;
import com.velvevel.xuebang.page.base.BaseApplication;
import com.velvevel.xuebang.untils.NetWorkUtils;

import java.util.Map;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoImpl extends BaseModel<UserInfoBean> {

    /**
     * Holder whose class initialization creates the instance once, on first access.
     */
    private static class UserInfoImplSinglet {
        private static final UserInfoImpl userInfoImpl = new UserInfoImpl();
    }

    public static UserInfoImpl getUserInfoImpl() {
        return UserInfoImplSinglet.userInfoImpl;
    }

    /**
     * data is forwarded unchanged to the login call.
     */
    public void login(Map<String, String> data , final BasePresenter<UserInfoBean> callBack, final int tag){

        boolean networkConnected = NetWorkUtils.isNetworkConnected(BaseApplication.context);
        if (networkConnected){
            urlAddressService.authLogin(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserInfoBean>() {
                        @Override
                        public void onCompleted() {
                            // Only after a clean finish; not after onError and not offline.
                            callBack.requestComplete(tag);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.getMessage();
                            // An HttpException reports its status; other failures report 0.
                            loadDataError(e instanceof HttpException ? ((HttpException)e).code() : 0, callBack, tag);
                        }

                        @Override
                        public void onNext(UserInfoBean userInfoBean) {
                            // Only recode 1 leads to requestError; recode 0 or 2, for example,
                            // leads to requestSuccess.
                            if (userInfoBean.getRecode() == 1){
                                callBack.requestError(userInfoBean.getErrmsg(), tag);
                            }else {
                                callBack.requestSuccess(userInfoBean, tag);
                            }
                        }
                    });
        }else {
            // No request and no requestComplete on this path.
            callBack.requestError("当前网络不可用!" , tag);
        }
    }
}
