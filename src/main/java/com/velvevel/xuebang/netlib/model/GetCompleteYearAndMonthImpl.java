/*
 * Asks the server, for one child ID, which years and months have completed courses, and hands the
 * parsed JSON to a presenter. Callers get the one shared instance from the static accessor.
 * getCompleteYearAndMonth checks connectivity first, runs the service call on an IO thread and
 * delivers every callback on the Android main thread. A body counts as success only when its
 * "recode" is 0; any other value sends its "errmsg" text to requestError.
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

public class GetCompleteYearAndMonthImpl extends BaseModel<JSONObject> {

    /**
     * Returns the one shared instance. The JVM creates it once, when the holder class is first
     * initialized on the first call here.
     */
    public static GetCompleteYearAndMonthImpl getGetCompleteYearAndMonthImplSinglet() {
        return GetCompleteYearAndMonthImplSinglet.getCompleteYearAndMonth;
    }

    /**
     * 获取已完成课程年月信息
     * @param userId                孩子ID
     * @param callBack              回调接口
     * @param tag
     */
    public void getCompleteYearAndMonth(String userId,
                                        final BasePresenter<JSONObject> callBack,
                                        final int tag){

        // With no connection no request is made, and the presenter gets only requestError, never
        // requestComplete.
        if (NetWorkUtils.isNetworkConnected(BaseApplication.context)) {

            urlAddressService.getCompleteYearAndMonth(userId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {

                        @Override
                        public void onCompleted() {
                            // In RxJava 1, onCompleted never follows onError, so requestComplete
                            // is reached only after onNext has run, whether onNext reported
                            // success or error.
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
                                // responseBody.string() reads the whole body in one go. A body
                                // that is not a JSON object, or one that lacks "recode", throws
                                // here and falls to the catch below.
                                JSONObject jsonObject = new JSONObject(responseBody.string());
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

        } else
            callBack.requestError("当前网络异常,请检查网络!", tag);
    }


    private static class GetCompleteYearAndMonthImplSinglet {
        private final static GetCompleteYearAndMonthImpl getCompleteYearAndMonth = new GetCompleteYearAndMonthImpl();
    }
}
