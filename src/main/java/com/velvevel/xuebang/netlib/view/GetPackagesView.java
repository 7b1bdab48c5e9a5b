package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.netlib.base.BaseView;

import org.json.JSONObject;

/**
 * 查询课程包接口
 */

public interface GetPackagesView extends BaseView<JSONObject> {
}
