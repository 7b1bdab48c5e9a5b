package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.bean.BaseBean;
import com.velvevel.xuebang.netlib.base.BaseView;

/**
 * 修改学生基本信息(包括图片头像)
 */

public interface EditStuNewView extends BaseView<BaseBean> {
}
