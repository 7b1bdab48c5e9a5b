/*
 * Routes two queries to one GetOrderedClassImpl singleton: getOrderedClass with a string userId
 * and ongoingOrder with an int uid. Each calls beforeRequest(tag) before the model call and
 * forwards the tag unchanged.
 */
package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.GetOrderedClassImpl;
import com.velvevel.xuebang.netlib.view.GetOrderedClassView;

import org.json.JSONObject;

public class GetOrderedClassPresenter extends BasePresenterImpl<GetOrderedClassView, JSONObject> {
    public GetOrderedClassPresenter(GetOrderedClassView iBaseView, Context context) {
        super(iBaseView, context);
    }

    public void getOrderedClass(String userId, int tag) {
        beforeRequest(tag);
        GetOrderedClassImpl.getGetOrderedClass().getOrderedClass(userId, this, tag);
    }

    /**
     * Takes the user id as an int, unlike getOrderedClass above.
     */
    public void ongoingOrder(int uid,int tag){
        beforeRequest(tag);
        GetOrderedClassImpl.getGetOrderedClass().ongoingOrder(uid, this, tag);
    }
}
