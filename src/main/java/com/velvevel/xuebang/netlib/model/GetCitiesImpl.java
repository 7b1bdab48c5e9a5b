/*
 * Fetches the cities of a province as a CityBean and hands it to a presenter after checking
 * connectivity; the call runs on the IO scheduler and reports on the main thread.
 */
package com.velvevel.xuebang.netlib.model;

import com.velvevel.xuebang.bean.CityBean;
import com.velvevel.xuebang.netlib.base.BaseModel;
import com.velvevel.xuebang.netlib.base.BasePresenter;
import com.velvevel.xuebang.page.base.BaseApplication;
import com.velvevel.xuebang.untils.NetWorkUtils;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCitiesImpl extends BaseModel<CityBean> {

    public static GetCitiesImpl getGetCitiesImpl(){
        return GetCitiesImplSinglet.getCities;
    }

    public void getCities(String provinceId, final BasePresenter<CityBean> callBack, final int tag){
        if(NetWorkUtils.isNetworkConnected(BaseApplication.context)){
            // The service already returns a parsed CityBean, so this code does no JSON handling
            // and has no parse-failure message.
            urlAddressService.getCities(provinceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CityBean>() {
                @Override
                public void onCompleted() {
                    callBack.requestComplete(tag);
                }

                @Override
                public void onError(Throwable e) {
                    loadDataError(e instanceof HttpException ? ((HttpException)e).code() : 0,callBack,tag);
                }

                @Override
                public void onNext(CityBean cityBean) {
                    // Recode 1 sends errmsg to requestError; every other value, including 0, is
                    // treated as success.
                    if(cityBean.getRecode() == 1){
                        callBack.requestError(cityBean.getErrmsg(),tag);
                    }else {
                        callBack.requestSuccess(cityBean,tag);
                    }
                }

            });
        }
        else {
            // When offline, the presenter gets only requestError and no request is made.
            callBack.requestError("当前网络异常,请检查网络!",tag);
        }
    }

    private static  class GetCitiesImplSinglet{
        private static  final GetCitiesImpl getCities=new GetCitiesImpl();
    }
}
