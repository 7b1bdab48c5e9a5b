package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.netlib.base.BaseView;

import org.json.JSONObject;

/**
 * 获取周期列表
 */

public interface GetPeroidsView extends BaseView<JSONObject> {
}
