package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.netlib.base.BaseView;

import org.json.JSONObject;

/**
 * 评价老师
 */

public interface EvaluationTeacherView extends BaseView<JSONObject> {
}
