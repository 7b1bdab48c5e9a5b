package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.netlib.base.BaseView;

import org.json.JSONObject;

/**
 * 获取已完成的课程
 */

public interface GetCompletedClassView extends BaseView<JSONObject> {
}
