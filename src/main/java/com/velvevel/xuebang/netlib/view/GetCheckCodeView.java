package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.bean.BaseBean;
import com.velvevel.xuebang.netlib.base.BaseView;

/**
 * 通过手机获取验证码
 */

public interface GetCheckCodeView extends BaseView<BaseBean> {
}
