/*
 * Posts an order for a course package and reports the server's JSON answer to a presenter.
 * getOrder sends the caller-built RequestBody as is. Success requires a body whose "status" is
 * 200; otherwise the body's "message" becomes the error text. For HTTP 500 the error body is read
 * and its "message" shown; other HTTP codes, and non-HTTP errors as code 0, go to loadDataError.
 */
package com.velvevel.xuebang.netlib.model;

import com.velvevel.xuebang.netlib.base.BaseModel;
import com.velvevel.xuebang.netlib.base.BasePresenter;
import com.velvevel.xuebang.page.base.BaseApplication;
import com.velvevel.xuebang.untils.NetWorkUtils;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetOrderImpl extends BaseModel<JSONObject> {

    /**
     * Accessor for the one shared GetOrderImpl, created lazily by the holder class.
     */
    public static GetOrderImpl getOrderImpl(){
        return GetOrderImplSinglet.getOrderImpl;
    }

    /**
     * 添加订单
     * 根据课程包购买
     * @param postData                  post请求数据
     * @param callBack                  回调接口
     * @param tag
     */
    public void getOrder(RequestBody postData, final BasePresenter<JSONObject> callBack, final int tag) {

        if (NetWorkUtils.isNetworkConnected(BaseApplication.context)) {

            // postData is forwarded unchanged. Its content and media type are set by the caller.
            urlAddressService.getOrder(postData).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {

                        @Override
                        public void onCompleted() {
                            // Reached only after onNext on a normal finish. A 500 or other onError
                            // path ends without requestComplete.
                            callBack.requestComplete(tag);

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors other than HttpException get the shared message for code 0.
                            if (!(e instanceof HttpException)) {
                                loadDataError(0, callBack, tag);
                                return;
                            }
                            HttpException httpException = (HttpException) e;

                            // Only status 500 is given special handling, to surface the server's
                            // own error text. Other codes, for example 400, go straight to
                            // loadDataError.
                            if (httpException.code() == 500){
                                try {
                                    // The error body can be read only once. If it is absent, not
                                    // JSON, or has no "message", the catch falls back to
                                    // loadDataError with 500.
                                    String result = ((HttpException) e).response()
                                            .errorBody().string();

                                    JSONObject jsonObject = new JSONObject(result);
                                    callBack.requestError(jsonObject.getString("message"), tag);
                                } catch (Exception exp){
                                    exp.printStackTrace();
                                    loadDataError(500, callBack, tag);

                                }
                            }else
                                loadDataError(httpException.code(), callBack, tag);

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String get_result = responseBody.string();
                                // An empty body produces neither success nor error. Only
                                // requestComplete then follows.
                                if (!get_result.isEmpty()) {
                                    JSONObject data = new JSONObject(get_result);
                                    // The success rule here uses "status" rather than "recode".
                                    // For example, {"status":200} is success, while
                                    // {"status":401,"message":"m"} gives requestError("m", tag).
                                    if (data.getInt("status") == 200){
                                        callBack.requestSuccess(data, tag);
                                    }else
                                        callBack.requestError(data.getString("message"), tag);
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


    private static class GetOrderImplSinglet {
        /**
         * Created once, on first call to getOrderImpl, and reused after that.
         */
        private final static GetOrderImpl getOrderImpl = new GetOrderImpl();
    }


}
