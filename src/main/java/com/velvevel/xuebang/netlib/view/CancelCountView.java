package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.netlib.base.BaseView;

import org.json.JSONObject;

/**
 * 查询可取消课节数接口
 */

public interface CancelCountView extends BaseView<JSONObject> {
}
