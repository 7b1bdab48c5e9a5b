/*
 * Looks up an evaluation by userId and orderId through the GetEvaluationByOrderImpl singleton,
 * with the presenter typed on TeacherEvalustionBean.
 */
package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.bean.TeacherEvalustionBean;
import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.GetEvaluationByOrderImpl;
import com.velvevel.xuebang.netlib.view.GetEvaluationByOrderView;

public class GetEvaluationByOrderPresenter extends BasePresenterImpl<GetEvaluationByOrderView, TeacherEvalustionBean> {
    public GetEvaluationByOrderPresenter(GetEvaluationByOrderView iBaseView, Context context) {
        super(iBaseView, context);
    }
    /**
     * beforeRequest(tag) runs first. Both ids are strings passed unchanged, followed by this
     * presenter and the same tag.
     */
    public void getEvaluationByOrder(String userId, String orderId, int tag) {
        beforeRequest(tag);
        GetEvaluationByOrderImpl.getGetEvaluationByOrderImpl().getEvaluationByOrder(userId, orderId, this, tag);
    }
}
