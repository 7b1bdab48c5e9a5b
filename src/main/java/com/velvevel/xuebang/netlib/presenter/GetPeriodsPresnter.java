package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.GetPeriodsImpl;
import com.velvevel.xuebang.netlib.view.GetPeroidsView;

import org.json.JSONObject;

public class GetPeriodsPresnter extends BasePresenterImpl<GetPeroidsView, JSONObject> {
    public GetPeriodsPresnter(GetPeroidsView iBaseView, Context context) {
        super(iBaseView, context);
    }

    /**
     * Takes no query input. Gets the model from getPeriodsImpl() on GetPeriodsImpl and calls
     * getDatePeriods.
     */
    public void getPeriods(int tag) {
        beforeRequest(tag);
        GetPeriodsImpl.getPeriodsImpl().getDatePeriods(this,tag);
    }
}
