package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.netlib.base.BaseView;

import org.json.JSONObject;

/**
 * 取消课程接口
 */

public interface CancelCourseView extends BaseView<JSONObject> {
}
