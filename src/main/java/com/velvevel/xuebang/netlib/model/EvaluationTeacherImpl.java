/*
 * Reads and saves a student's evaluation of a teacher, and both calls follow the same pattern.
 * Each call subscribes on the IO scheduler, then parses the body as a JSON object on the main
 * thread. It then branches on recode: 0 sends the object to requestSuccess, and any other value
 * sends errmsg to requestError.
 */
package com.velvevel.xuebang.netlib.model;

import com.velvevel.xuebang.netlib.base.BaseModel;
import com.velvevel.xuebang.netlib.base.BasePresenter;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Singleton reached through getEvaluationTeacherImpl. Neither call checks connectivity first,
 * so offline failures arrive through onError as code 0.
 */
public class EvaluationTeacherImpl extends BaseModel<JSONObject>{
    public static EvaluationTeacherImpl getEvaluationTeacherImpl(){
        // The nested holder creates the single instance on first use of this method.
        return EvaluationTeacherImplImplSinglet.evaluationTeacherImpl;
    }


    public void getStudentEvaluation(String orderId,String status,final BasePresenter<JSONObject> callBack, final int tag){
        urlAddressService.getStudentEvaluation(orderId,status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                // This follows onNext even when onNext reported an error, because its catch keeps
                // the stream from failing, so the presenter can see requestError and then
                // requestComplete.
                callBack.requestComplete(tag);
            }

            @Override
            public void onError(Throwable e) {
                loadDataError(e instanceof HttpException ? ((HttpException)e).code() : 0,callBack,tag);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // A body that is not JSON, or that lacks recode, throws here and is reported
                    // with the fixed fallback message instead.
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("recode") == 0) {
                        callBack.requestSuccess(jsonObject, tag);

                    }else {
                        // This is reached for any nonzero recode, such as 1 or 2; a missing errmsg
                        // key throws and falls to the catch below.
                        callBack.requestError(jsonObject.getString("errmsg"), tag);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.requestError("网络请求失败,请稍后再试!", tag);
                }

            }
        });
    }

    public void saveStudentEvaluation(Map<String,String> map, final BasePresenter<JSONObject> callBack, final int tag){
        // The map goes to the service as given; this method adds nothing to it.
        urlAddressService.saveStudentEvaluation(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                callBack.requestComplete(tag);
            }

            @Override
            public void onError(Throwable e) {
                loadDataError(e instanceof HttpException ? ((HttpException)e).code() : 0,callBack,tag);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("recode") == 0) {
                        callBack.requestSuccess(jsonObject, tag);

                    }else {
                        callBack.requestError(jsonObject.getString("errmsg"), tag);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.requestError("网络请求失败,请稍后再试!", tag);
                }

            }
        });
    }

    private static  class EvaluationTeacherImplImplSinglet{
        private static  final  EvaluationTeacherImpl evaluationTeacherImpl=new EvaluationTeacherImpl();
    }
}
