/*
 * Sends a time-range query through the same EverydayPracticeImpl model singleton that
 * EverydayPracticePresenter uses, calling its findByScopeTime rather than everydayPractice.
 * beforeRequest(tag) runs before the model call, and the tag is forwarded unchanged.
 */
package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.EverydayPracticeImpl;
import com.velvevel.xuebang.netlib.view.FindByScopeTimeView;

import org.json.JSONObject;

public class FindByScopeTimePresenter extends BasePresenterImpl<FindByScopeTimeView,JSONObject> {

    public FindByScopeTimePresenter(FindByScopeTimeView iBaseView, Context context) {
        super(iBaseView, context);
    }

    /**
     * beginTime and endTime are forwarded as given, with no parsing or format check here.
     */
    public void findByScopeTime(String beginTime,String endTime ,int tag){
        beforeRequest(tag);
        EverydayPracticeImpl.getEverydayPracticeImpl().findByScopeTime(beginTime,endTime,this,tag);
    }
}
