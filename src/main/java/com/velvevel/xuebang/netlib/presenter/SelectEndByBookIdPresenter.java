package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.SelectEndByBookIdImpl;
import com.velvevel.xuebang.netlib.view.SelectEndByBookIdView;

import org.json.JSONObject;

public class SelectEndByBookIdPresenter extends BasePresenterImpl<SelectEndByBookIdView,JSONObject> {

    public SelectEndByBookIdPresenter(SelectEndByBookIdView iBaseView, Context context) {
        super(iBaseView, context);
    }

    /**
     * beforeRequest(tag) runs first, then authorization, userid and orderid go in that order to the
     * model's selectEndByBookId, with this presenter and tag.
     */
    public void selectEndByBookId(String authorization, String userid, String orderid,int tag){
        beforeRequest(tag);
        SelectEndByBookIdImpl.getSelectEndByBookId().selectEndByBookId(authorization,userid,orderid,this,tag);
    }

    /**
     * Needs no order id. beforeRequest(tag) runs first, then authorization and userid go to the
     * model's replayClass.
     */
    public void replayClass(String authorization,String userid,int tag){
           beforeRequest(tag);
        SelectEndByBookIdImpl.getSelectEndByBookId().replayClass(authorization,userid,this,tag);
    }
}
