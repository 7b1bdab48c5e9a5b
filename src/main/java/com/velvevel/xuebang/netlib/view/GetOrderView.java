package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.netlib.base.BaseView;

import org.json.JSONObject;

/**
 * 提交数据获取订单
 */

public interface GetOrderView extends BaseView<JSONObject> {
}
