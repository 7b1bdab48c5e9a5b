package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.netlib.base.BaseView;

import org.json.JSONObject;

/**
 * 获取课程
 */

public interface GetCourseView extends BaseView<JSONObject> {
}
