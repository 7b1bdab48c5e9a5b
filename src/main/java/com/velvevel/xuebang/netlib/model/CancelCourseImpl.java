/*
 * Cancels a course order for a student and reports the JSON result to a presenter. Requests run on
 * the IO scheduler, and callbacks arrive on the main thread. Success requires a status of 200
 * inside the body. A 500 response is read for the server's own message before falling back to the
 * shared error mapping.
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

/**
 * Singleton reached through getCancelCourseImpl, created by the holder class on first access.
 */
public class CancelCourseImpl extends BaseModel<JSONObject> {
    public static CancelCourseImpl getCancelCourseImpl() {
        return CancelCourseImplSinglet.cancelCourseImpl;
    }

    /**
     * The argument order here is callBack first, then orderId and studentId, unlike the other
     * models.
     */
    public void cancelCourse(final BasePresenter<JSONObject> callBack, int orderId, int studentId, final int tag) {
        if (NetWorkUtils.isNetworkConnected(BaseApplication.context)) {
            urlAddressService.cancelCourse(orderId, studentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            callBack.requestComplete(tag);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A 500 carries a JSON error body here, so its message field is shown
                            // instead of the generic text; other codes go straight to
                            // loadDataError.
                            if (e instanceof HttpException && ((HttpException) e).code() == 500) {
                                try {
                                    // Any failure while reading or parsing this body, including a
                                    // missing message key, falls back to the fixed 500 message
                                    // through loadDataError.
                                    String errorBody = ((HttpException) e).response().errorBody().string();
                                    JSONObject jsonObject = new JSONObject(errorBody);
                                    callBack.requestError(jsonObject.getString("message"), tag);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    loadDataError(500, callBack, tag);
                                }
                            } else {
                                loadDataError(e instanceof HttpException ? ((HttpException) e).code() : 0, callBack, tag);
                            }
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            // A null or empty body produces no presenter callback from onNext;
                            // onCompleted still calls requestComplete afterwards.
                            if (responseBody != null) {
                                try {
                                    String result = responseBody.string();
                                    if (!result.isEmpty()) {
                                        JSONObject jsonObject = new JSONObject(result);
                                        // The server reports its own outcome in status: a body
                                        // with status 200 is a success, while one with status 400
                                        // passes that body's message to requestError.
                                        if (jsonObject.getInt("status") == 200) {
                                            callBack.requestSuccess(jsonObject, tag);
                                        } else {
                                            callBack.requestError(jsonObject.getString("message"), tag);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callBack.requestError("网络请求失败,请稍后再试!", tag);
                                }
                            }
                        }
                    });
        } else {
            // When offline, no request is sent and only requestError fires; requestComplete is not
            // called.
            callBack.requestError("当前网络异常,请检查网络!", tag);
        }
    }

    private static class CancelCourseImplSinglet {
        private static final CancelCourseImpl cancelCourseImpl = new CancelCourseImpl();
    }
}
