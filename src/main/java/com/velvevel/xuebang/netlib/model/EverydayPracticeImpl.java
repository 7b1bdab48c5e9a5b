/*
 * Loads practice data either for one date or for a range between two times, and reports the JSON
 * reply to a presenter. Both methods share one flow: check connectivity, call the service on the
 * IO scheduler, then parse the body on the main thread and branch on recode. A recode of 0 means
 * success, and any other value carries errmsg to requestError. When offline, no request is sent
 * and only requestError is called.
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

public class EverydayPracticeImpl extends BaseModel<JSONObject> {
    /**
     * Returns the one instance held by the nested holder class, which creates it on first access.
     */
    public static EverydayPracticeImpl getEverydayPracticeImpl(){
        return EverydayPracticeImplSinglet.everydayPracticeImpl;
    }


    /**
     * dateTime is passed to the service unchanged, and no format is checked here.
     */
    public void  everydayPractice(String dateTime,final BasePresenter<JSONObject> callBack,  final int tag){
        if(NetWorkUtils.isNetworkConnected(BaseApplication.context)){
            urlAddressService.everydayPractice(dateTime)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            callBack.requestComplete(tag);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An HttpException contributes its status, so 400 or 500 get their own
                            // messages; any other throwable maps to 0 and the generic text.
                            loadDataError(e instanceof HttpException ? ((HttpException)e).code() : 0,callBack,tag);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // A parsing failure and a missing recode key both fall to the
                                // catch and give the fixed failure message.
                                JSONObject  jsonObject = new JSONObject(responseBody.string());
                                if(jsonObject.getInt("recode")==0){
                                    callBack.requestSuccess(jsonObject,tag);
                                }else {
                                    callBack.requestError(jsonObject.getString("errmsg"),tag);
                                }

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


    /**
     * Neither bound is validated or ordered here; both go to the service unchanged.
     */
    public void findByScopeTime(String beginTime,String endTime,  final BasePresenter<JSONObject> callBack, final int tag){
        if(NetWorkUtils.isNetworkConnected(BaseApplication.context)){
            urlAddressService.findByScopeTime(beginTime,endTime)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            // This follows onNext in both its success and recode-error cases,
                            // because onNext catches its own exceptions; it is not called after
                            // onError.
                            callBack.requestComplete(tag);
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadDataError(e instanceof HttpException ? ((HttpException)e).code() : 0,callBack,tag);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                JSONObject  jsonObject = new JSONObject(responseBody.string());
                                if(jsonObject.getInt("recode")==0){
                                    callBack.requestSuccess(jsonObject,tag);
                                }else {
                                    callBack.requestError(jsonObject.getString("errmsg"),tag);
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                                callBack.requestError("网络请求失败,请稍后再试!",tag);
                            }

                        }
                    });
        }else {
            // When offline, only requestError fires, so the view's hideProgress is not reached
            // through requestComplete.
            callBack.requestError("当前网络异常,请检查网络!",tag);
        }

    }



    private static  class EverydayPracticeImplSinglet{
        private static  final  EverydayPracticeImpl everydayPracticeImpl=new EverydayPracticeImpl();
    }


}
