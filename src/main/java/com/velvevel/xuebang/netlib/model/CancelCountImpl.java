/*
 * Fetches a student's cancel count as JSON and reports it to a presenter. The network check runs
 * first, and when offline only requestError fires. Otherwise the call runs on the IO scheduler,
 * and callbacks arrive on the Android main thread. Unlike the other models here, any body that
 * parses as JSON counts as success, with no status or recode check.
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

public class CancelCountImpl extends  BaseModel<JSONObject>{
    /**
     * Returns the single instance, which the nested holder class creates on first access.
     */
    public static  CancelCountImpl getCancelCountImpl(){
        return  CancelCountImplSinglet.cancelCountImpl;
    }

    public void getCancelCount(int studentId,  final BasePresenter<JSONObject> callBack,  final int tag){
        if(NetWorkUtils.isNetworkConnected(BaseApplication.context)){
            urlAddressService.cancelCount(studentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            // This runs only after the stream completes; RxJava never follows
                            // onError with onCompleted, so a failed call never reaches
                            // requestComplete.
                            callBack.requestComplete(tag);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // errors without an HTTP status (e.g. timeouts) fall through to the generic message
                            loadDataError(e instanceof HttpException ? ((HttpException)e).code() : 0,callBack,tag);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // string() reads the whole body, and a body that is not a JSON
                                // object throws and lands in the catch below.
                                JSONObject  jsonObject = new JSONObject(responseBody.string());

                                    callBack.requestSuccess(jsonObject,tag);

                            }catch (Exception e){
                                e.printStackTrace();
                                callBack.requestError("网络请求失败,请稍后再试!",tag);
                            }

                        }
                    });
        }else {
            callBack.requestError("当前网络异常,请检查网络!",tag);
        }
    }

    private static class CancelCountImplSinglet{
        private static  final CancelCountImpl cancelCountImpl=new CancelCountImpl();
    }
}
