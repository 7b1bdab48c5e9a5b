package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.bean.GetProvincesBean;
import com.velvevel.xuebang.netlib.base.BaseView;

/**
 * 获取省份列表
 */

public interface GetProvincesView extends BaseView<GetProvincesBean> {
}
