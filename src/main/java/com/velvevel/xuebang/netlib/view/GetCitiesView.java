package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.bean.CityBean;
import com.velvevel.xuebang.netlib.base.BaseView;

/**
 * 根据省份获取城市
 */

public interface GetCitiesView extends BaseView<CityBean> {
}
