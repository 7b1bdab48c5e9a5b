/*
 * Fetches a teacher's time entries for one date. The reply is expected to be a bare JSON array
 * with no recode field, so it is wrapped as a string under the key "json" in a new JSONObject to
 * fit the JSONObject-typed presenter. Threading, HTTP error mapping and the offline check follow
 * the same pattern as the other models, with one shared instance from getTeachersTimesImpl().
 */
package com.velvevel.xuebang.netlib.model;

import com.velvevel.xuebang.netlib.base.BaseModel;
import com.velvevel.xuebang.netlib.base.BasePresenter;
import com.velvevel.xuebang.page.base.BaseApplication;
import com.velvevel.xuebang.untils.NetWorkUtils;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetTeachersTimesImpl extends BaseModel<JSONObject> {

    private static class GetTeachersTimesImplSinglet {
        private static final GetTeachersTimesImpl getTeachersTimesImpl = new GetTeachersTimesImpl();
    }

    public static GetTeachersTimesImpl getTeachersTimesImpl() {
        return GetTeachersTimesImplSinglet.getTeachersTimesImpl;
    }

    /**
     * teacherId and date are forwarded to the service call as given; date is not checked here.
     */
    public void getTeachersTimes(int teacherId, String date ,final BasePresenter<JSONObject> callBack , final int tag){
        boolean networkConnected = NetWorkUtils.isNetworkConnected(BaseApplication.context);
        if (networkConnected){
            urlAddressService.getTeachersTime(teacherId, date)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            callBack.requestComplete(tag);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An HttpException reports its status, e.g. 500; any other failure
                            // reports 0.
                            loadDataError(e instanceof HttpException ? ((HttpException)e).code() : 0, callBack, tag);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            // A null body produces no success or error callback; only
                            // requestComplete follows.
                            if (responseBody != null){
                                try {
                                    // A body that is a JSON object rather than an array throws
                                    // here and becomes the generic error.
                                    JSONArray jsonArray = new JSONArray(responseBody.string());
                                    JSONObject jsonObject = new JSONObject();
                                    // The stored value is the array's text, not a JSONArray. For a
                                    // body [{"a":1}], the presenter gets {"json":"[{\"a\":1}]"}
                                    // and must parse it again.
                                    jsonObject.put("json" , jsonArray.toString());
                                    callBack.requestSuccess(jsonObject, tag);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callBack.requestError("网络请求失败,请稍后再试!" , tag);
                                }
                            }
                        }
                    });
        }else {
            callBack.requestError("当前网络异常,请检查网络!" , tag);
        }
    }
}
