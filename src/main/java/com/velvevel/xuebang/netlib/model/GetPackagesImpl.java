/*
 * Fetches the course packages available to a student. The server answers with a JSON array, which
 * this model wraps in a JSONObject before passing it to the presenter. getPackages checks
 * connectivity, subscribes on the IO scheduler and observes on the main thread. Any body that
 * parses as an array is reported as success, with no status field checked. HTTP and other failures
 * go to the inherited loadDataError.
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

public class GetPackagesImpl extends BaseModel<JSONObject>{


    /**
     * Returns the one GetPackagesImpl held by the nested class, created on first access.
     */
    public static GetPackagesImpl getPackagesImpl(){
        return GetPackagesImpl.GetPackagesImplSinglet.getPackagesImpl;
    }

    /**
     * 获取课程包
     * @param callBack                 回调接口
     * @param tag
     */
    public void getPackages(final BasePresenter<JSONObject> callBack, int studentId, final int tag){

        if (NetWorkUtils.isNetworkConnected(BaseApplication.context)) {

            // studentId is the only request parameter and is sent unchanged.
            urlAddressService.getPackages(studentId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {

                        @Override
                        public void onCompleted() {

                            // Runs only after normal completion, after onNext has already reported
                            // success or error.
                            callBack.requestComplete(tag);

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                loadDataError(httpException.code(), callBack, tag);
                            } else {
                                loadDataError(0, callBack, tag);
                            }

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            // A null body reports neither success nor error. Only requestComplete
                            // follows.
                            if (responseBody != null){

                                try {
                                    // The body must be a JSON array. An object body, for example
                                    // {"recode":1}, throws here and yields the fixed error
                                    // message.
                                    JSONArray jsonArray = new JSONArray(responseBody
                                            .string());

                                    // 数组结果包装在"json"字段中返回
                                    JSONObject json = new JSONObject();
                                    // The array is stored as a string, not as a JSONArray. For
                                    // example, [{"id":1}] becomes {"json":"[{\"id\":1}]"}, and
                                    // presenters must parse that string again.
                                    json.put("json", jsonArray.toString());
                                    callBack.requestSuccess(json, tag);

                                }catch (Exception e){
                                    e.printStackTrace();
                                    callBack.requestError("网络请求失败,请稍后再试!", tag);

                                }

                            }

                        }
                    });

        } else
            callBack.requestError("当前网络异常,请检查网络!", tag);
    }



    //创建单例
    private static class GetPackagesImplSinglet{
        /**
         * Created once by the JVM when GetPackagesImplSinglet is first initialized.
         */
        private final static GetPackagesImpl getPackagesImpl = new GetPackagesImpl();

    }
}
