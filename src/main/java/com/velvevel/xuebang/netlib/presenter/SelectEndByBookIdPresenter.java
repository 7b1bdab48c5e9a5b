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
     * beforeRequest(tag) runs first, then userId, bookId and section go in that order to the
     * model's selectEndByBookId, with this presenter and tag.
     */
    public void selectEndByBookId(String userId, String bookId, String section,int tag){
        beforeRequest(tag);
        SelectEndByBookIdImpl.getSelectEndByBookId().selectEndByBookId(userId,bookId,section,this,tag);
    }

    /**
     * beforeRequest(tag) runs first, then userId and orderId go to the
     * model's replayClass.
     */
    public void replayClass(String userId,String orderId,int tag){
           beforeRequest(tag);
        SelectEndByBookIdImpl.getSelectEndByBookId().replayClass(userId,orderId,this,tag);
    }
}
