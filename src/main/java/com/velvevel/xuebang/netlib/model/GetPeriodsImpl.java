/*
 * Fetches the list of available time periods and passes the server's JSON object straight to a
 * presenter. getDatePeriods takes no request parameters: it checks connectivity, runs the call on
 * the IO scheduler and delivers results on the main thread. Any body that parses as a JSON object
 * counts as success, with no status field examined. Transport and HTTP failures go to the
 * inherited loadDataError.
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

public class GetPeriodsImpl extends BaseModel<JSONObject> {


    /**
     * Returns the shared instance built lazily in GetPeriodsImplSinglet.
     */
    public static GetPeriodsImpl getPeriodsImpl(){
        return GetPeriodsImpl.GetPeriodsImplSinglet.getPeriodsImpl;
    }

    /**
     * 获取时间段
     * @param callBack                  回调接口
     * @param tag
     */
    public void getDatePeriods(final BasePresenter<JSONObject> callBack, final int tag){

        if (NetWorkUtils.isNetworkConnected(BaseApplication.context)) {

            // The service call takes no arguments, so every call asks for the same list.
            urlAddressService.getPeriods().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {

                        @Override
                        public void onCompleted() {

                            // Reached only after a normal finish. It never follows onError.
                            callBack.requestComplete(tag);

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                // The status code, for example 503, is what loadDataError
                                // receives. Non-HTTP failures pass 0.
                                loadDataError(httpException.code(), callBack, tag);
                            } else {
                                loadDataError(0, callBack, tag);
                            }

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {

                            try {
                                // The body must be a JSON object. An array or malformed text
                                // throws into the catch and gives the fixed message.
                                JSONObject data = new JSONObject(responseBody.string());
                                callBack.requestSuccess(data, tag);
                            } catch (Exception e) {
                                e.printStackTrace();
                                callBack.requestError("网络请求失败,请稍后再试!", tag);
                            }

                        }
                    });

        } else
            callBack.requestError("当前网络异常,请检查网络!", tag);
    }



    //创建单例
    private static class GetPeriodsImplSinglet{
        /**
         * Single instance for the process, initialized on the first call to getPeriodsImpl.
         */
        private final static GetPeriodsImpl getPeriodsImpl = new GetPeriodsImpl();
    }
}
