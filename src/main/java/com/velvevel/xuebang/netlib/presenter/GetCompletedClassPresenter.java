/*
 * Sends two kinds of query to one GetCompletedClassImpl singleton: getCompletedClass by a string
 * userId and time, and completedOrder by an int uid and a date string. Each calls
 * beforeRequest(tag) before its model call.
 */
package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.GetCompletedClassImpl;
import com.velvevel.xuebang.netlib.view.GetCompletedClassView;

import org.json.JSONObject;

public class GetCompletedClassPresenter extends BasePresenterImpl<GetCompletedClassView, JSONObject> {
    public GetCompletedClassPresenter(GetCompletedClassView iBaseView, Context context) {
        super(iBaseView, context);
    }

    /**
     * Takes userId and time as strings and calls getCompletedClass on the model.
     */
    public void getCompletedClass(String userId,String time ,int tag){
        beforeRequest(tag);
        GetCompletedClassImpl.getCompletedClassImplSinglet().getCompletedClass(userId,time,this,tag);
    }

    /**
     * Unlike getCompletedClass, the user id here is an int and goes to the model's completedOrder,
     * and date is forwarded without parsing.
     */
    public void completedOrder(int uid,String date,int tag){
        beforeRequest(tag);
        GetCompletedClassImpl.getCompletedClassImplSinglet().completedOrder(uid,date,this,tag);
    }
}
