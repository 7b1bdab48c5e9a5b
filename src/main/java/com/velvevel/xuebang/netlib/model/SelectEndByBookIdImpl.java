/*
 * Holds two presenter-facing calls. One queries with a user id, an id and a section; the other
 * sends a user id and an order id. Both run the service call on the IO scheduler, deliver on the
 * main thread, and parse the body into a JSONObject checked by "recode". The first also treats an
 * empty "list" array as an error even when recode is 0. Both use the inherited service and
 * loadDataError, and one lazily built instance from getSelectEndByBookId() serves every caller.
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

public class SelectEndByBookIdImpl extends BaseModel<JSONObject> {

    /**
     * Returns the holder's instance; declaring it before the holder class has no effect on
     * initialization order.
     */
    public static SelectEndByBookIdImpl getSelectEndByBookId() {
        return SelectEndByBookIdImplSinglet.selectEndByBookIdImpl;
    }

    private static class SelectEndByBookIdImplSinglet {
        private static final SelectEndByBookIdImpl selectEndByBookIdImpl = new SelectEndByBookIdImpl();
    }

    /**
     * 查询课后预习的接口
     *
     * @param userId
     * @param id
     * @param section
     * @param callBack
     * @param tag
     */
    public void selectEndByBookId(String userId, String id, String section , final BasePresenter<JSONObject> callBack , final int tag) {

        // Checked before subscribing, so no request is sent when offline.
        boolean networkConnected = NetWorkUtils.isNetworkConnected(BaseApplication.context);
        if (networkConnected){
            urlAddressService.selectEndByBookId(userId, id, section)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            // Runs only after a clean finish, following whichever outcome onNext
                            // chose.
                            callBack.requestComplete(tag);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // HTTP status for an HttpException, e.g. 404; 0 for I/O, conversion or
                            // other failures.
                            loadDataError(e instanceof HttpException ? ((HttpException)e).code() : 0, callBack, tag);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // Reading string() consumes the body, so there is one parse per
                                // reply.
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                int recode = jsonObject.getInt("recode");
                                if (recode == 0){
                                    // With org.json, getJSONArray throws if "list" is missing or
                                    // not an array, which sends the reply to the catch and the
                                    // generic message.
                                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                                    // A successful recode with an empty list, e.g.
                                    // {"recode":0,"list":[]}, is reported through requestError
                                    // with a fixed message rather than as success.
                                    if (jsonArray == null || jsonArray.length() == 0){
                                        callBack.requestError("当前没有课后预习!" , tag);
                                    }else {
                                        callBack.requestSuccess(jsonObject, tag);
                                    }
                                }else {
                                    // Any non-zero recode is an error; a missing errmsg throws
                                    // into the catch.
                                    callBack.requestError(jsonObject.getString("errmsg") , tag);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Also covers exceptions raised inside requestSuccess.
                                callBack.requestError("网络请求失败,请稍后再试!" , tag);
                            }
                        }
                    });
        }else {
            // requestComplete is not called when offline.
            callBack.requestError("当前网络异常,请检查网络!" , tag);
        }

    }

    /**
     * 回放课程的功能
     * @param userId
     * @param orderId
     * @param callBack
     * @param tag
     */
    public void replayClass(String userId, String orderId,final BasePresenter<JSONObject> callBack , final int tag){

        // Same flow as selectEndByBookId but without the list check: recode 0 alone means success.
        boolean networkConnected = NetWorkUtils.isNetworkConnected(BaseApplication.context);
        if (networkConnected){
            urlAddressService.replayClass(userId, orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            // Skipped after onError and when offline.
                            callBack.requestComplete(tag);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Status code for an HttpException, otherwise 0.
                            loadDataError(e instanceof HttpException ? ((HttpException)e).code() : 0, callBack, tag);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // string() consumes the body, so it is read once.
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                int recode = jsonObject.getInt("recode");
                                if (recode == 0){
                                    // The whole object, including recode, goes to the presenter.
                                    callBack.requestSuccess(jsonObject, tag);
                                }else {
                                    // For example, recode 3 with errmsg "x" leads to
                                    // requestError("x", tag).
                                    callBack.requestError(jsonObject.getString("errmsg") , tag);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Also reached if requestSuccess throws.
                                callBack.requestError("网络请求失败,请稍后再试!" , tag);
                            }
                        }
                    });
        }else {
            // No request and no requestComplete here.
            callBack.requestError("当前网络异常,请检查网络!" , tag);
        }
    }

}
