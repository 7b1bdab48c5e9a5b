/*
 * Requests a check code for a phone number and user id through the service after a connectivity
 * check, and reports the BaseBean reply to a presenter. The request runs on the IO scheduler, and
 * callbacks arrive on the main thread.
 */
package com.velvevel.xuebang.netlib.model;

import com.velvevel.xuebang.bean.BaseBean;
import com.velvevel.xuebang.netlib.base.BaseModel;
import com.velvevel.xuebang.netlib.base.BasePresenter;
import com.velvevel.xuebang.page.base.BaseApplication;
import com.velvevel.xuebang.untils.NetWorkUtils;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCheckCodeImpl extends  BaseModel<BaseBean> {

    public static GetCheckCodeImpl getGetCheckCodeImpl(){
        // Returns the single instance from the nested holder, which creates it when this method is
        // first called.
        return GetCheckCodeImplSinglet.getCheckCode;
    }

    public void getCheckCode(String phoneNumber,String userId,final BasePresenter<BaseBean> callBack,final int tag){
        if(NetWorkUtils.isNetworkConnected(BaseApplication.context)){
            urlAddressService.getCheckCode(phoneNumber,userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseBean>() {
                        @Override
                        public void onCompleted() {
                           callBack.requestComplete(tag);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A status other than 400 or 500, or a non-HTTP failure coded as 0,
                            // yields the generic message.
                            loadDataError(e instanceof HttpException ? ((HttpException)e).code() : 0,callBack,tag);
                        }

                        @Override
                        public void onNext(BaseBean baseBean) {
                            // Only recode 1 counts as a failure here; 0 or any other value, such
                            // as 2, is passed to requestSuccess, whereas the edit model ignores
                            // other codes.
                            if(baseBean.getRecode() == 1){
                                callBack.requestError(baseBean.getErrmsg(),tag);
                            }else{
                                callBack.requestSuccess(baseBean,tag);
                            }
                        }
                    });
        }else {
            callBack.requestError("当前网络异常,请检查网络!",tag);
        }

    }





    private static  class GetCheckCodeImplSinglet{
        private static  final GetCheckCodeImpl getCheckCode=new GetCheckCodeImpl();
    }
}
