package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.GetOrderImpl;
import com.velvevel.xuebang.netlib.view.GetOrderView;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class GetOrderPresenter extends BasePresenterImpl<GetOrderView, JSONObject> {
    public GetOrderPresenter(GetOrderView iBaseView, Context context) {
        super(iBaseView, context);
    }

    /**
     * Calls the model's getOrder. The caller supplies a ready RequestBody,
     * which is passed on unchanged.
     */
    public void getOrder(RequestBody postData, int tag) {
        beforeRequest(tag);
        GetOrderImpl.getOrderImpl().getOrder(postData,this, tag);
    }
}
