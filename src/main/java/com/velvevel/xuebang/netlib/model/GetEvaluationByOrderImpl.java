/*
 * Fetches the teacher's evaluation for one order of a child and delivers it to a presenter as a
 * TeacherEvalustionBean. The request runs on the IO scheduler, and all callbacks arrive on the
 * Android main thread. The response is treated as an error only when its recode is 1. Failures at
 * the HTTP or transport level go through the inherited loadDataError, and a missing connection is
 * reported before any request is made.
 */
package com.velvevel.xuebang.netlib.model;

import com.velvevel.xuebang.bean.TeacherEvalustionBean;
import com.velvevel.xuebang.netlib.base.BaseModel;
import com.velvevel.xuebang.netlib.base.BasePresenter;
import com.velvevel.xuebang.page.base.BaseApplication;
import com.velvevel.xuebang.untils.NetWorkUtils;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetEvaluationByOrderImpl extends BaseModel<TeacherEvalustionBean>{

    /**
     * Returns the shared instance from the holder class, created on first access.
     */
    public static GetEvaluationByOrderImpl getGetEvaluationByOrderImpl() {
        return GetEvaluationByOrderImplSlinglet.getEvaluationByOrderImpl;
    }

    /**
     * 获取课程评价详情
     * @param userId                孩子ID
     * @param orderId               订单id
     * @param callBack              回调接口
     * @param tag
     */
    public void getEvaluationByOrder(String userId,
                                     String orderId,
                                     final BasePresenter<TeacherEvalustionBean> callBack,
                                     final int tag){

        if (NetWorkUtils.isNetworkConnected(BaseApplication.context)) {

            // The service emits the bean type directly, so onNext below receives an already
            // converted object.
            urlAddressService.getEvaluationByOrder(userId, orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TeacherEvalustionBean>() {

                        @Override
                        public void onCompleted() {
                            // Called only after normal completion, never after onError.
                            callBack.requestComplete(tag);

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                // The HTTP status code, for example 404, is what loadDataError
                                // receives. Non-HTTP failures below pass 0 instead.
                                loadDataError(httpException.code(), callBack, tag);
                            } else {
                                loadDataError(0, callBack, tag);
                            }

                        }

                        @Override
                        public void onNext(TeacherEvalustionBean teacherEvalustionBean) {
                            // recode 1 means error. Every other value, including 0, is passed on
                            // as success with the whole bean.
                            if (teacherEvalustionBean.getRecode() == 1){
                                callBack.requestError(teacherEvalustionBean.getErrmsg(), tag);
                            }else
                                callBack.requestSuccess(teacherEvalustionBean, tag);

                        }
                    });

        } else
            callBack.requestError("当前网络异常,请检查网络!", tag);
    }


    private static class GetEvaluationByOrderImplSlinglet{
        /**
         * One instance for the whole process, initialized when GetEvaluationByOrderImplSlinglet is
         * first touched.
         */
        private final static GetEvaluationByOrderImpl getEvaluationByOrderImpl = new GetEvaluationByOrderImpl();
    }
}
