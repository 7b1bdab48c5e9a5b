/*
 * Sends a password-reset form map and reports the typed BaseBean reply to the presenter, on the
 * main thread after an IO-thread request. Only recode 1 is an error here; every other recode,
 * including values above 1, counts as success. Offline, it reports an error without making a
 * request, and the single shared instance comes from getResetPasswordImpl().
 */
package com.velvevel.xuebang.netlib.model;

import com.velvevel.xuebang.bean.BaseBean;
import com.velvevel.xuebang.netlib.base.BaseModel;
import com.velvevel.xuebang.netlib.base.BasePresenter;
import com.velvevel.xuebang.page.base.BaseApplication;
import com.velvevel.xuebang.untils.NetWorkUtils;

import java.util.Map;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordImpl extends BaseModel<BaseBean> {

    /**
     * Returns the holder's instance; the holder class is initialized on this first access,
     * whatever its position in the source.
     */
    public static ResetPasswordImpl getResetPasswordImpl() {
        return ResetPasswordImplSinglet.resetPassword;
    }

    private static class ResetPasswordImplSinglet {
        private static final ResetPasswordImpl resetPassword = new ResetPasswordImpl();
    }

    /**
     * data is passed as-is to the service call.
     */
    public void resetPassword(Map<String, String> data ,final BasePresenter<BaseBean> callBack, final int tag) {

        boolean networkConnected = NetWorkUtils.isNetworkConnected(BaseApplication.context);
        if (networkConnected) {
            urlAddressService.resetPassword(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseBean>() {
                        @Override
                        public void onCompleted() {
                            callBack.requestComplete(tag);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // HTTP status for an HttpException, otherwise 0.
                            loadDataError(e instanceof HttpException ? ((HttpException)e).code() : 0, callBack, tag);
                        }

                        @Override
                        public void onNext(BaseBean baseBean) {
                            // recode 1 leads to requestError with errmsg; recode 0 or 2, for
                            // example, leads to requestSuccess with the whole bean.
                            if (baseBean.getRecode() == 1){
                                callBack.requestError(baseBean.getErrmsg() , tag);
                            }else {
                                callBack.requestSuccess(baseBean, tag);
                            }
                        }
                    });
        }else{
            // requestComplete is not called on this path.
            callBack.requestError("当前网络异常,请检查网络!" , tag);
        }
    }
}
