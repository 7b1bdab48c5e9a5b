package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.SelectBeginByBookIdImpl;
import com.velvevel.xuebang.netlib.view.SelectBeginByBookIdView;

import org.json.JSONObject;

public class SelectBeginByBookIdPresenter extends BasePresenterImpl<SelectBeginByBookIdView,JSONObject> {
    public SelectBeginByBookIdPresenter(SelectBeginByBookIdView iBaseView, Context context) {
        super(iBaseView, context);
    }

    /**
     * userId, bookId and section are passed in that order as strings, unchanged.
     * beforeRequest(tag) runs before the model call.
     */
    public void selectBeginByBookId(String userId, String bookId, String section,int tag){
        beforeRequest(tag);
        SelectBeginByBookIdImpl.getSelectBeginByBookIdImpl().selectBeginByBookId(userId,bookId,section,this,tag);
    }
}
