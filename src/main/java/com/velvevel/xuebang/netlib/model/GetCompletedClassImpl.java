/*
 * Fetches finished work for a student and passes each response to a presenter tagged with the
 * caller's int. getCompletedClass asks for one child's completed classes in a given year and
 * month. completedOrder asks for the completed orders of a numeric student id. Both methods share
 * the same shape: check connectivity, subscribe on the IO scheduler, observe on the main thread,
 * and treat "recode" 0 as success and anything else as an error carrying "errmsg". Network
 * failures are routed to the inherited loadDataError.
 */
package com.velvevel.xuebang.netlib.model;

import com.velvevel.xuebang.netlib.base.BaseModel;
import com.velvevel.xuebang.netlib.base.BasePresenter;
import com.velvevel.xuebang.page.base.BaseApplication;
import com.velvevel.xuebang.untils.NetWorkUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCompletedClassImpl extends BaseModel<JSONObject>{


    /**
     * Holder-class singleton accessor. The instance is built on first use and reused by every
     * later caller, so each call shares the inherited urlAddressService.
     */
    public static GetCompletedClassImpl getCompletedClassImplSinglet() {
        return GetCompletedClassImpl.GetCompletedClassImplSinglet.getCompletedClass;
    }

    /**
     * 获取孩子已完成课程
     * @param userId                孩子ID
     * @param time                  查询的年月
     * @param callBack              回调接口
     * @param tag
     */
    public void getCompletedClass(String userId,
                                      String time,
                                      final BasePresenter<JSONObject> callBack,
                                      final int tag){

        if (NetWorkUtils.isNetworkConnected(BaseApplication.context)) {

            // time is the queried year and month and is passed to the service unchanged. Results
            // arrive on the main thread.
            urlAddressService.getCompletedClass(userId, time).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {

                        @Override
                        public void onCompleted() {
                            // Runs only after a normal completion, so it comes after whatever
                            // requestSuccess or requestError onNext sent. It is not reached after
                            // onError.
                            callBack.requestComplete(tag);

                        }

                        @Override
                        public void onError(Throwable e) {
                            // HTTP failures are forwarded as their status code, any other
                            // throwable as code 0, to loadDataError.
                            if (e instanceof HttpException){
                                HttpException httpException = (HttpException) e;
                                loadDataError(httpException.code(), callBack, tag);
                            } else {
                                loadDataError(0, callBack, tag);
                            }

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                // getInt throws if "recode" is absent or not numeric. The catch
                                // then turns that into the generic failure message rather than a
                                // server message.
                                if (jsonObject.getInt("recode") == 0) {
                                    callBack.requestSuccess(jsonObject, tag);
                                } else {
                                    // For example, a body {"recode":1,"errmsg":"x"} reaches the
                                    // presenter as requestError("x", tag). A nonzero recode with
                                    // no "errmsg" throws instead and ends in the generic message.
                                    callBack.requestError(jsonObject.getString("errmsg"), tag);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // The caught exception covers both body-read failures and JSON
                                // errors. Both reach the presenter as the same fixed text, with no
                                // detail from the exception.
                                callBack.requestError("网络请求失败,请稍后再试!", tag);
                            }

                        }
                    });

        } else
            callBack.requestError("当前网络异常,请检查网络!", tag);
    }



    //创建单例
    private static class GetCompletedClassImplSinglet{
        /**
         * Static final field in a nested class, so it is created on the first call to
         * getCompletedClassImplSinglet and never replaced.
         */
        private final static GetCompletedClassImpl getCompletedClass = new GetCompletedClassImpl();

    }

    /**
     * 获取已完成订单，第0页，每页10000条
     * @param id             学生id
     * @param time
     * @param callBack       回调接口
     * @param tag
     */
    public void completedOrder(int id, String time, final BasePresenter<JSONObject> callBack, final int tag) {
        // The connectivity check is made once, before subscribing. A connection lost mid-request
        // shows up through onError, not through this branch.
        if (NetWorkUtils.isNetworkConnected(BaseApplication.context)) {

            // Page 0 with a page size of 10000 asks for all completed orders in one response, up
            // to 10000 of them. time is passed through as given.
            urlAddressService.completedOrder(id, 0, 10000, time).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            // As in getCompletedClass, this fires only on normal completion, after
                            // onNext has already reported success or error.
                            callBack.requestComplete(tag);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Non-HTTP throwables, such as I/O errors, reach loadDataError with
                            // code 0, so code 0 stands for "no HTTP status".
                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                loadDataError(httpException.code(), callBack, tag);
                            } else {
                                loadDataError(0, callBack, tag);
                            }
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                // Uses the same "recode"/"errmsg" convention as
                                // getCompletedClass. A missing key throws and gives the
                                // generic message.
                                if (jsonObject.getInt("recode") == 0) {
                                  callBack.requestSuccess(jsonObject, tag);
                                } else {
                                  callBack.requestError(jsonObject.getString("errmsg"), tag);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                callBack.requestError("网络请求失败,请稍后再试!", tag);
                            }
                        }
                    });
        } else {
           // The offline case reports at once on the calling thread rather than on the main-thread
           // scheduler used by the other callbacks.
           callBack.requestError("当前网络异常,请检查网络!", tag);
        }
    }
}
