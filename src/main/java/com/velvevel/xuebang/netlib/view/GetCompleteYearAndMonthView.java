package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.netlib.base.BaseView;

import org.json.JSONObject;

/**
 * 获取已完成课程的年与月
 */

public interface GetCompleteYearAndMonthView extends BaseView<JSONObject> {
}
