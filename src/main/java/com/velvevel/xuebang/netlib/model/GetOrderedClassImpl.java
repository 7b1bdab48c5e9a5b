/*
 * Fetches a child's upcoming work and hands the JSON to a presenter. getOrderedClass asks for the
 * classes a child still has to attend, by string user id. ongoingOrder asks for all in-progress
 * orders of a numeric student id in a single page. Both run the request on the IO scheduler,
 * deliver callbacks on the main thread, and treat "recode" 0 as success and any other value as an
 * error with "errmsg". Both are reached through the shared instance returned by
 * getGetOrderedClass.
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

public class GetOrderedClassImpl extends BaseModel<JSONObject> {

    /**
     * Returns the single instance held by GetOrderedClassImplSinglet, built when that class is
     * first initialized.
     */
    public static GetOrderedClassImpl getGetOrderedClass(){
        return GetOrderedClassImplSinglet.getOrderedClass;
    }

    /**
     * 获取孩子待上课程信息
     * @param userId                孩子ID
     * @param callBack              回调接口
     * @param tag
     */
    public void getOrderedClass(String userId,
                                final BasePresenter<JSONObject> callBack,
                                final int tag){

        // Offline, the presenter receives only requestError, at once and on the calling thread.
        if (NetWorkUtils.isNetworkConnected(BaseApplication.context)) {

            urlAddressService.getOrderedClass(userId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {

                        @Override
                        public void onCompleted() {
                            // Called after a normal onNext, including one that reported a nonzero
                            // recode. Not called after onError.
                            callBack.requestComplete(tag);

                        }

                        @Override
                        public void onError(Throwable e) {
                            // An HttpException is forwarded as its status code, any other
                            // throwable as code 0, to loadDataError.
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
                                // The whole body is read as one JSON object. An array or malformed
                                // text throws into the catch below.
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                if (jsonObject.getInt("recode") == 0) {
                                    // recode 0 is the only success value. For example, recode 3
                                    // sends the body's "errmsg" to requestError.
                                    callBack.requestSuccess(jsonObject, tag);
                                } else {
                                    callBack.requestError(jsonObject.getString("errmsg"), tag);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // The same fixed text is used for read failures, parse failures,
                                // and a missing "recode" or "errmsg".
                                callBack.requestError("网络请求失败,请稍后再试!", tag);
                            }

                        }
                    });

        } else
            callBack.requestError("当前网络异常,请检查网络!", tag);
    }

    /*
    *  获取进行中的订单，第0页，每页10000条
    *  @param id             学生id
    * */
    public void ongoingOrder(int id, final BasePresenter<JSONObject> callBack, final int tag){
        if (NetWorkUtils.isNetworkConnected(BaseApplication.context)) {
            // Page 0 with page size 10000 asks for every ongoing order in one response, capped at
            // 10000 entries.
            urlAddressService.ongoingOrder(id, 0, 10000).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            // Same completion rule as above: it follows a normal finish only.
                            callBack.requestComplete(tag);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                // The HTTP status is passed through. Other throwables reach
                                // loadDataError as code 0, just as in getOrderedClass.
                                loadDataError(httpException.code(), callBack, tag);
                            } else {
                                loadDataError(0, callBack, tag);
                            }

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                if (jsonObject.getInt("recode") == 0) {
                                  // Identical recode and errmsg handling to getOrderedClass, so
                                  // presenters can treat both responses the same way.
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
        } else
          callBack.requestError("当前网络异常,请检查网络!", tag);

    }

    private static class GetOrderedClassImplSinglet {
        /**
         * Static final field, so every caller of getGetOrderedClass gets this same object.
         */
        private final static GetOrderedClassImpl getOrderedClass = new GetOrderedClassImpl();
    }
}
