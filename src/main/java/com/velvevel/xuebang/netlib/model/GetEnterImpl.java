/*
 * Fetches the entry code for a course session from a user id and an order id, and passes it to a
 * presenter as a MeetingEntryBean. The service already emits that bean type, so this model does no
 * JSON parsing of its own. getEnter checks connectivity, subscribes on IO, observes on the main
 * thread, and decides between success and error from the bean's recode. Callers reach it through
 * the shared-instance accessor.
 */
package com.velvevel.xuebang.netlib.model;

import com.velvevel.xuebang.bean.MeetingEntryBean;
import com.velvevel.xuebang.netlib.base.BaseModel;
import com.velvevel.xuebang.netlib.base.BasePresenter;
import com.velvevel.xuebang.page.base.BaseApplication;
import com.velvevel.xuebang.untils.NetWorkUtils;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetEnterImpl extends BaseModel<MeetingEntryBean> {

    /**
     * Returns the single instance held by GetEnterImplSinglet, created on the first call.
     */
    public static GetEnterImpl getEnterImplSinglet() {
        return GetEnterImplSinglet.getEnter;
    }

    /**
     * 获取课程进入码
     * @param userId                用户id
     * @param orderId               订单id
     * @param callBack              回调接口
     * @param tag
     */
    public void getEnter(String userId,
                         String orderId,
                         final BasePresenter<MeetingEntryBean> callBack,
                         final int tag){

        if (NetWorkUtils.isNetworkConnected(BaseApplication.context)) {

            // Both ids are strings passed through unchanged. The resulting observable's element
            // type makes onNext receive a bean, not a raw body.
            urlAddressService.getEnter(userId, orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MeetingEntryBean>() {

                        @Override
                        public void onCompleted() {
                            // Follows a normal onNext. Not called after onError, which ends the
                            // stream in RxJava 1.
                            callBack.requestComplete(tag);

                        }

                        @Override
                        public void onError(Throwable e) {
                            // HTTP failures reach loadDataError as their status code, others as 0.
                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                loadDataError(httpException.code(), callBack, tag);
                            } else {
                                loadDataError(0, callBack, tag);
                            }

                        }

                        @Override
                        public void onNext(MeetingEntryBean meetingEntryBean) {
                            // Only recode exactly 1 is an error here. A bean with recode 0, 2 or
                            // any other value goes to requestSuccess.
                            if (meetingEntryBean.getRecode() == 1){
                                // getErrmsg supplies the server's text for the presenter. This
                                // model adds no fallback message.
                                callBack.requestError(meetingEntryBean.getErrmsg(), tag);
                            }else
                                callBack.requestSuccess(meetingEntryBean, tag);

                        }
                    });

        } else
            callBack.requestError("当前网络异常,请检查网络!", tag);
    }


    private static class GetEnterImplSinglet {
        /**
         * Static final in a holder class, so one instance exists and is built lazily by the JVM's
         * class initialization.
         */
        private final static GetEnterImpl getEnter = new GetEnterImpl();
    }
}
