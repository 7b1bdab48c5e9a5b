package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.netlib.base.BaseView;

import org.json.JSONObject;

/**
 * 查询老师空闲的上课时间
 **/

public interface GetTeachersTimesView extends BaseView<JSONObject> {
}
