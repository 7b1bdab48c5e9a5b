package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.bean.TeacherEvalustionBean;
import com.velvevel.xuebang.netlib.base.BaseView;

/**
 * 获取评教列表
 */

public interface GetEvaluationByOrderView extends BaseView<TeacherEvalustionBean> {
}
