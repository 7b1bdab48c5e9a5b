/*
 * Loads a student's notifications for a given user id and status and hands the presenter the raw
 * reply as a JSONObject. The request runs on the IO scheduler and its callbacks run on the main
 * thread. The body is parsed by hand and split on its "recode" field, while transport failures go
 * through the inherited loadDataError. An offline device gets an immediate error, and a single
 * lazily created instance is shared through getGetStudentNotificationImplSinglet().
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

public class GetStudentNotificationImpl extends BaseModel<JSONObject> {

    /**
     * Holder class that defers creating the instance until the accessor first touches it; class
     * initialization makes that happen once.
     */
    private static class GetStudentNotificationImplSinglet {
        private static final GetStudentNotificationImpl getStudentNotification = new GetStudentNotificationImpl();
    }

    public static GetStudentNotificationImpl getGetStudentNotificationImplSinglet() {
        return GetStudentNotificationImplSinglet.getStudentNotification;
    }

    /**
     * callBack and tag are final because the anonymous subscriber captures them; userId and status
     * are forwarded unchanged to the service call.
     */
    public void getStudentNotification(Long userId, int status,final BasePresenter<JSONObject> callBack , final int tag){
        boolean networkConnected = NetWorkUtils.isNetworkConnected(BaseApplication.context);
        if (networkConnected){
            urlAddressService.getStudentNotification(userId, status)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            // Reached only after a clean finish, not after onError and not on the
                            // offline branch.
                            callBack.requestComplete(tag);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // HTTP errors are reported by status; any other throwable as code 0.
                            if (e instanceof HttpException){
                                loadDataError(((HttpException)e).code(), callBack, tag);
                            } else {
                                loadDataError(0, callBack, tag);
                            }
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // string() reads the whole body, which can be consumed only once.
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                // getInt here and getString below throw JSONException when their
                                // key is missing, and the catch turns that into the generic
                                // failure message.
                                int recode = jsonObject.getInt("recode");
                                if (recode == 0){
                                    callBack.requestSuccess(jsonObject, tag);
                                }else {
                                    // Any non-zero recode, not only 1, is treated as an error
                                    // here.
                                    callBack.requestError(jsonObject.getString("errmsg") , tag);
                                }
                            } catch (Exception e) {
                                // The catch also covers exceptions thrown inside requestSuccess
                                // itself, so a failing success handler is followed by a
                                // requestError for the same tag.
                                e.printStackTrace();
                                callBack.requestError("网络请求失败,请稍后再试!" , tag);
                            }
                        }
                    });
        }else {
            callBack.requestError("当前网络异常,请检查网络!" , tag);
        }
    }
}
