package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.netlib.base.BaseView;

import org.json.JSONObject;

/***
 * 获取学生通知
 */

public interface GetStudentNotificationView extends BaseView<JSONObject> {
}
