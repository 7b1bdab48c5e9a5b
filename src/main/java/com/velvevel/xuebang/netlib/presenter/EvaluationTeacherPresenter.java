package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.EvaluationTeacherImpl;
import com.velvevel.xuebang.netlib.view.EvaluationTeacherView;

import java.util.Map;

import org.json.JSONObject;

/**
 * Presenter for reading and saving evaluation scores. Both requests report JSONObject results to
 * the same view.
 */
public class EvaluationTeacherPresenter extends BasePresenterImpl<EvaluationTeacherView, JSONObject> {
    public EvaluationTeacherPresenter(EvaluationTeacherView iBaseView, Context context) {
        super(iBaseView, context);
    }

    /**
     * 获取打分
     * @param orderId
     * @param tag
     */
    public void getStudentEvaluation (String orderId, String status,int tag) {
        // orderId and status are sent in that order, both as strings, after
        // beforeRequest(tag).
        beforeRequest(tag);
        EvaluationTeacherImpl.getEvaluationTeacherImpl().getStudentEvaluation(orderId,status, this, tag);
    }

    /**
     * 保存打分
     * @param map
     * @param tag
     */
    public void saveStudentEvaluation(Map<String,String> map,int tag) {
        // The map is forwarded as the caller built it. No fields are added or checked here.
        beforeRequest(tag);
        EvaluationTeacherImpl.getEvaluationTeacherImpl().saveStudentEvaluation(map, this, tag);
    }
}
