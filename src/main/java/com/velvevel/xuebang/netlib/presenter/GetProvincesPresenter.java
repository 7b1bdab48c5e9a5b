/*
 * Asks the GetProvincesImpl singleton for provinces with no query input, with the presenter typed
 * on GetProvincesBean.
 */
package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.bean.GetProvincesBean;
import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.GetProvincesImpl;
import com.velvevel.xuebang.netlib.view.GetProvincesView;

public class GetProvincesPresenter extends BasePresenterImpl<GetProvincesView, GetProvincesBean> {
    public GetProvincesPresenter(GetProvincesView iBaseView, Context context) {
        super(iBaseView, context);
    }

    /**
     * Only the tag is needed: it goes first to beforeRequest, then with this presenter to the
     * model's getProvinces.
     */
    public void getProvinces(int tag){
        beforeRequest(tag);
        GetProvincesImpl.getProvincesImpl().getProvinces(this,tag);
    }
}
