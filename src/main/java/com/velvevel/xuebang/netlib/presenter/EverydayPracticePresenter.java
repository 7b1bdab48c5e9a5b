package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.EverydayPracticeImpl;
import com.velvevel.xuebang.netlib.view.EverydayPracticeView;

import org.json.JSONObject;

public class EverydayPracticePresenter extends BasePresenterImpl<EverydayPracticeView, JSONObject>{

    public EverydayPracticePresenter(EverydayPracticeView iBaseView, Context context) {
        super(iBaseView, context);
    }

    /**
     * dateTime is a String here. beforeRequest(tag) runs first, then the request goes to
     * EverydayPracticeImpl with this presenter as callback.
     */
    public void everydayPractice(String dateTime,int tag){
        beforeRequest(tag);
        EverydayPracticeImpl.getEverydayPracticeImpl().everydayPractice(dateTime,this,tag);
    }

}
