/*
 * Requests course data for a student and package from the GetCourseImpl singleton after
 * beforeRequest(tag).
 */
package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.GetCourseImpl;
import com.velvevel.xuebang.netlib.view.GetCourseView;

import org.json.JSONObject;

public class GetCoursePresenter extends BasePresenterImpl<GetCourseView, JSONObject> {
    public GetCoursePresenter(GetCourseView iBaseView, Context context) {
        super(iBaseView, context);
    }

    /**
     * The model takes this presenter first, then studentId, packageId and the tag, so its argument
     * order differs from this method's.
     */
    public void getCourse(int studentId, int packageId, int tag) {
        beforeRequest(tag);
        GetCourseImpl.getCourseImpl().getCourse(this, studentId, packageId, tag);
    }
}
