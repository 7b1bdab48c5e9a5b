package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.netlib.base.BaseView;

import org.json.JSONObject;

/**
 * 按教材id和章节查询(结束部分)
 */

public interface SelectEndByBookIdView extends BaseView<JSONObject> {
}
