package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.netlib.base.BaseView;

import org.json.JSONObject;

/**
 * 获取待上课的课程
 */

public interface GetOrderedClassView extends BaseView<JSONObject> {
}
