/*
 * Fetches a teacher's times from the GetTeachersTimesImpl singleton after beforeRequest(tag).
 */
package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.GetTeachersTimesImpl;
import com.velvevel.xuebang.netlib.view.GetTeachersTimesView;

import org.json.JSONObject;

public class GetTeachersTimesPresenter extends BasePresenterImpl<GetTeachersTimesView, JSONObject> {
    public GetTeachersTimesPresenter(GetTeachersTimesView iBaseView, Context context) {
        super(iBaseView, context);
    }

    /**
     * Although named getTimes, this calls the model's getTeachersTimes, passing teacherId as an
     * int and time as an unparsed string.
     */
    public void getTimes(int teacherId, String time,int tag) {
        beforeRequest(tag);
        GetTeachersTimesImpl.getTeachersTimesImpl().getTeachersTimes(teacherId, time,this,tag);
    }
}
