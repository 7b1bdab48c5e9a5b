/*
 * Requests a trial class list for a string userId from the singleton returned by
 * GetTrialClassListImpl.getGetTrialClassList().
 */
package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.GetTrialClassListImpl;
import com.velvevel.xuebang.netlib.view.GetTrialClassListView;

import org.json.JSONObject;

public class GetTrialClassListPresenter extends BasePresenterImpl<GetTrialClassListView, JSONObject> {
    public GetTrialClassListPresenter(GetTrialClassListView iBaseView, Context context) {
        super(iBaseView, context);
    }
    /**
     * beforeRequest(tag) runs first. userId is forwarded without an empty check, followed by this
     * presenter and the same tag.
     */
    public void getTrialClassList(String userId,int tag){
        beforeRequest(tag);
        GetTrialClassListImpl.getGetTrialClassList().getTrialClassList(userId,this,tag);
    }
}
