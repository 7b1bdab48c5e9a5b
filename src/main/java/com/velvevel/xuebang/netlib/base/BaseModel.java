/*
 * Holds the service that model subclasses call, and turns an HTTP status into one of three fixed
 * error messages for a presenter.
 */
package com.velvevel.xuebang.netlib.base;

import com.velvevel.xuebang.netlib.helper.RetrofitManager;
import com.velvevel.xuebang.netlib.urlconstant.UrlAddressService;

public class BaseModel<T>
{
    public  RetrofitManager retrofitManager =RetrofitManager.getRetrofitManager();
    /**
     * This must stay below retrofitManager, because field initializers run in declaration order.
     */
    public   UrlAddressService urlAddressService = retrofitManager.getService();

    public void loadDataError(int errorCode,BasePresenter callBack,int tag){

        // For example, 400 and 500 each get their own message, while any other code, including 0
        // for non-HTTP failures, gets the last one.
        if(errorCode == 400){
            callBack.requestError("请求错误",tag);
        }else if(errorCode == 500){
            callBack.requestError("网络连接错误,请稍后再试",tag);
        }else{
            callBack.requestError("网络不给力,请稍后再试",tag);
        }

    }

}
