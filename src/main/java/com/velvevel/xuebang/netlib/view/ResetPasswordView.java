package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.bean.BaseBean;
import com.velvevel.xuebang.netlib.base.BaseView;

/**
 * 重置密码
 */

public interface ResetPasswordView extends BaseView<BaseBean> {
}
