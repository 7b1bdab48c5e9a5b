/*
 * Forwards a userId string to getCompleteYearAndMonth on the singleton from
 * GetCompleteYearAndMonthImpl.getGetCompleteYearAndMonthImplSinglet(), after beforeRequest(tag).
 */
package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.GetCompleteYearAndMonthImpl;
import com.velvevel.xuebang.netlib.view.GetCompleteYearAndMonthView;

import org.json.JSONObject;

public class GetCompleteYearAndMonthPresenter extends BasePresenterImpl<GetCompleteYearAndMonthView, JSONObject> {
    public GetCompleteYearAndMonthPresenter(GetCompleteYearAndMonthView iBaseView, Context context) {
        super(iBaseView, context);
    }

    /**
     * userId is passed as given, with no empty check, and the same tag goes to both beforeRequest
     * and the model.
     */
    public void getCompleteYearAndMonth(String userId,int tag){
        beforeRequest(tag);
        GetCompleteYearAndMonthImpl.getGetCompleteYearAndMonthImplSinglet().getCompleteYearAndMonth(userId,this,tag);
    }
}
