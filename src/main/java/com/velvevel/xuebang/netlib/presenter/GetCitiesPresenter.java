/*
 * Asks the GetCitiesImpl model singleton for the cities of the given prov string, calling
 * beforeRequest(tag) first. The presenter is typed on GetCitiesView and CityBean.
 */
package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.bean.CityBean;
import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.GetCitiesImpl;
import com.velvevel.xuebang.netlib.view.GetCitiesView;

public class GetCitiesPresenter extends BasePresenterImpl<GetCitiesView, CityBean> {
    public GetCitiesPresenter(GetCitiesView iBaseView, Context context) {
        super(iBaseView, context);
    }

    public void getCities(String prov, int tag) {
        beforeRequest(tag);
        GetCitiesImpl.getGetCitiesImpl().getCities(prov, this, tag);
    }
}
