package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.netlib.base.BaseView;

import org.json.JSONObject;

/**
 * 获取每日一练
 */

public interface EverydayPracticeView extends BaseView<JSONObject> {
}
