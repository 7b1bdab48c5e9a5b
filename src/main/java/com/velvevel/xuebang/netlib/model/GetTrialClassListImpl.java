/*
 * Requests the trial-class list for a user and forwards the parsed reply as a JSONObject. The call
 * runs on the IO scheduler and reports on the main thread. A zero recode means success, any other
 * recode passes the server's errmsg to requestError, and parse failures fall back to a generic
 * message. One instance, created on first access through getGetTrialClassList(), serves all
 * callers.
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

public class GetTrialClassListImpl extends BaseModel<JSONObject> {

    /**
     * Holder for the lazily created single instance; it is loaded on the first call to
     * getGetTrialClassList().
     */
    private static class GetOrderedClassImplSinglet {
        private static final GetTrialClassListImpl getTrialClassList = new GetTrialClassListImpl();
    }

    public static GetTrialClassListImpl getGetTrialClassList() {
        return GetOrderedClassImplSinglet.getTrialClassList;
    }

    /**
     * userId is a String here and is forwarded unchanged.
     */
    public void getTrialClassList(String userId, final BasePresenter<JSONObject> callBack, final int tag) {

        boolean networkConnected = NetWorkUtils.isNetworkConnected(BaseApplication.context);
        if (networkConnected){
            urlAddressService.getTrialClassList(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            // Not called after onError or when offline.
                            callBack.requestComplete(tag);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Non-2xx replies report their HTTP status; other failures report 0.
                            loadDataError(e instanceof HttpException ? ((HttpException)e).code() : 0, callBack, tag);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // Reading string() consumes the body, so it is parsed exactly
                                // once.
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                int recode = jsonObject.getInt("recode");
                                // recode 0 leads to requestSuccess. Recode 1 with errmsg "x" leads
                                // to requestError("x", tag). A missing recode or errmsg throws and
                                // lands in the catch.
                                if (recode == 0){
                                    callBack.requestSuccess(jsonObject, tag);
                                }else {
                                    callBack.requestError(jsonObject.getString("errmsg") , tag);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Also reached if requestSuccess itself throws.
                                callBack.requestError("网络请求失败,请稍后再试!" , tag);
                            }
                        }
                    });
        }else{
            callBack.requestError("当前网络异常,请检查网络!" , tag);
        }
    }
}
