/*
 * Passes a userId and orderId to the GetEnterImpl singleton's getEnter after beforeRequest(tag).
 * The presenter is typed on MeetingEntryBean rather than JSONObject.
 */
package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.bean.MeetingEntryBean;
import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.GetEnterImpl;
import com.velvevel.xuebang.netlib.view.GetEnterView;

public class GetEnterPresenter extends BasePresenterImpl<GetEnterView, MeetingEntryBean> {
    public GetEnterPresenter(GetEnterView iBaseView, Context context) {
        super(iBaseView, context);
    }

    /**
     * Both ids are strings and go on unchecked, in the order userId then orderId.
     */
    public void getEnter(String userId,String orderId,int tag) {
        beforeRequest(tag);
        GetEnterImpl.getEnterImplSinglet().getEnter( userId,orderId,this,tag);
    }
}
