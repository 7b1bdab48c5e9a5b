package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.bean.UserInfoBean;
import com.velvevel.xuebang.netlib.base.BaseView;

/**
 * 用户登录的回调
 */
public interface UserInfoVeiw extends BaseView<UserInfoBean> {

}
