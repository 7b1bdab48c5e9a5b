package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.netlib.base.BaseView;

import org.json.JSONObject;

/***
 * 获取体验课列表
 */

public interface GetTrialClassListView extends BaseView<JSONObject> {
}
