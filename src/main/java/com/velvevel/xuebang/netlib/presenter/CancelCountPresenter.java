package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.CancelCountImpl;
import com.velvevel.xuebang.netlib.view.CancelCountView;

import org.json.JSONObject;

/**
 * Presenter for the cancel count request. The view receives results typed as JSONObject.
 */
public class CancelCountPresenter extends BasePresenterImpl<CancelCountView, JSONObject> {
    public CancelCountPresenter(CancelCountView iBaseView, Context context) {
        super(iBaseView, context);
    }

    /**
     * Calls beforeRequest(tag) first, then passes studentId, this presenter and the same tag to the
     * model.
     */
    public void getCancelCount(int studentId, int tag) {
        beforeRequest(tag);
        CancelCountImpl.getCancelCountImpl().getCancelCount(studentId, this, tag);
    }
}
