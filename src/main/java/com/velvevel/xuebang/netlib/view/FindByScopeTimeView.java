package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.netlib.base.BaseView;

import org.json.JSONObject;

/**
 * 按时间范围查询每日一练
 */

public interface FindByScopeTimeView extends BaseView<JSONObject> {
}
