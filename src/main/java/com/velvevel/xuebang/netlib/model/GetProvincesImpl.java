/*
 * Fetches the province list for a presenter. When the network is connected, the service call runs
 * on the IO scheduler and its results arrive on the Android main thread, where the typed
 * GetProvincesBean is routed to success or error by its recode. When offline, it reports an error
 * at once and sends no request. One lazily built shared instance serves all callers through
 * getProvincesImpl().
 */
package com.velvevel.xuebang.netlib.model;

import com.velvevel.xuebang.bean.GetProvincesBean;
import com.velvevel.xuebang.netlib.base.BaseModel;
import com.velvevel.xuebang.netlib.base.BasePresenter;
import com.velvevel.xuebang.page.base.BaseApplication;
import com.velvevel.xuebang.untils.NetWorkUtils;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetProvincesImpl extends BaseModel<GetProvincesBean> {

    /**
     * The holder class loads on the first getProvincesImpl() call, so the instance is created
     * lazily and only once, under JVM class-initialization locking.
     */
    private static class GetProvincesImplSinglet {
        private static final GetProvincesImpl getProvincesImpl = new GetProvincesImpl();
    }

    public static GetProvincesImpl getProvincesImpl() {
        return GetProvincesImplSinglet.getProvincesImpl;
    }

    /**
     * tag is handed back unchanged with every callback that this method triggers.
     */
    public void getProvinces(final BasePresenter<GetProvincesBean> callBack , final int tag){
        boolean networkConnected = NetWorkUtils.isNetworkConnected(BaseApplication.context);
        if (networkConnected){
            urlAddressService.getProvinces()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GetProvincesBean>() {
                        @Override
                        public void onCompleted() {
                            // In RxJava 1, onCompleted follows onNext only when the stream
                            // finishes cleanly; it is not called after onError, and the offline
                            // branch never reaches it.
                            callBack.requestComplete(tag);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A Retrofit HttpException (a non-2xx reply) is reported by its
                            // status, e.g. 404. Any other throwable, such as an I/O or conversion
                            // failure, is reported as 0.
                            loadDataError(e instanceof HttpException ? ((HttpException)e).code() : 0, callBack, tag);
                        }

                        @Override
                        public void onNext(GetProvincesBean getProvincesBean) {
                            // Only recode 0 and 1 are handled. A reply with, say, recode 2
                            // triggers neither requestSuccess nor requestError, so only
                            // requestComplete follows.
                            if (getProvincesBean.getRecode() == 0){
                                callBack.requestSuccess(getProvincesBean, tag);
                            }else if (getProvincesBean.getRecode() == 1){
                                callBack.requestError(getProvincesBean.getErrmsg() , tag);
                            }
                        }
                    });
        }else {
            // No request is made offline, and requestComplete is not called on this path.
            callBack.requestError("当前网络异常,请检查网络!" , tag);
        }
    }
}
