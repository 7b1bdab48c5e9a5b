package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.CancelCourseImpl;
import com.velvevel.xuebang.netlib.view.CancelCourseView;

import org.json.JSONObject;

public class CancelCoursePresenter extends BasePresenterImpl<CancelCourseView, JSONObject> {
    public CancelCoursePresenter(CancelCourseView iBaseView, Context context) {
        super(iBaseView, context);
    }

    /**
     * beforeRequest(tag) runs first. The model takes this presenter first, then orderId, studentId
     * and the same tag.
     */
    public void cancelCourse(int orderId, int studentId, int tag) {
        beforeRequest(tag);
        CancelCourseImpl.getCancelCourseImpl().cancelCourse(this, orderId, studentId, tag);
    }
}
