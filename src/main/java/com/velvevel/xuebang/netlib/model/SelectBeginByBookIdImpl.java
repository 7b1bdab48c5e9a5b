/*
 * Queries the service with a user id, an id and a section and returns the raw reply as a
 * JSONObject. The request runs on the IO scheduler and callbacks arrive on the main thread. The
 * body is parsed by hand: recode 0 yields requestSuccess, any other recode yields requestError
 * with the server's errmsg, and parsing problems yield a generic message. Offline, an error is
 * reported immediately; the one shared instance comes from getSelectBeginByBookIdImpl().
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

public class SelectBeginByBookIdImpl extends BaseModel<JSONObject> {

    /**
     * Holder class; the instance is created once, when getSelectBeginByBookIdImpl() first runs.
     */
    private static class SelectBeginByBookIdImplSinglet {
        private static final SelectBeginByBookIdImpl selectBeginByBookId = new SelectBeginByBookIdImpl();
    }

    public static SelectBeginByBookIdImpl getSelectBeginByBookIdImpl() {
        return SelectBeginByBookIdImplSinglet.selectBeginByBookId;
    }

    /**
     * All three values are strings, forwarded unchanged in the order userId, id, section.
     */
    public void selectBeginByBookId(String userId, String id, String section ,final BasePresenter<JSONObject> callBack , final int tag) {

        boolean networkConnected = NetWorkUtils.isNetworkConnected(BaseApplication.context);
        if (networkConnected){
            urlAddressService.selectBeginByBookId(userId, id, section)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            // Only after a clean finish; skipped after onError and when offline.
                            callBack.requestComplete(tag);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Maps an HttpException to its status and anything else to 0.
                            loadDataError(e instanceof HttpException ? ((HttpException)e).code() : 0, callBack, tag);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // string() consumes the body, so it cannot be read a second time.
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                int recode = jsonObject.getInt("recode");
                                // recode 0 passes the full object to success; any other value
                                // passes errmsg to error. A missing key throws into the catch.
                                if (recode == 0){
                                    callBack.requestSuccess(jsonObject, tag);
                                }else {
                                    callBack.requestError(jsonObject.getString("errmsg") , tag);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Also reached when requestSuccess throws.
                                callBack.requestError("网络请求失败,请稍后再试!" , tag);
                            }
                        }
                    });
        }else {
            callBack.requestError("当前网络异常,请检查网络!" , tag);
        }
    }
}
