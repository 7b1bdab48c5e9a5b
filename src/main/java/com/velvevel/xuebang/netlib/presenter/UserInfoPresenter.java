/*
 * Validates login input and, only when it passes, sends user name, password and the global UID to
 * UserInfoImpl.login along with this presenter and the caller's tag; a failed check shows a toast
 * instead.
 */
package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.bean.UserInfoBean;
import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.UserInfoImpl;
import com.velvevel.xuebang.netlib.view.UserInfoVeiw;
import com.velvevel.xuebang.untils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UserInfoPresenter extends BasePresenterImpl<UserInfoVeiw,UserInfoBean> {
    public UserInfoPresenter(UserInfoVeiw view, Context context) {
        super(view, context);
    }

    /**
     * Checks stop at the first failure, so an empty name hides any password problem; a 5-character
     * password is rejected and a 6-character one passes.
     */
    public void getLoginDataFrom(String userName, String psd,int tag){

        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShortToast(context,"登陆账号不能为空");
        } else if (TextUtils.isEmpty(psd)) {
            ToastUtils.showShortToast(context,"登陆密码不能为空");
        } else if (psd.length() < 6) {
            ToastUtils.showShortToast(context,"登陆密码格式不正确");
        } else {
            // Reached only when all three checks pass, just before the request parameters are
            // built.
            beforeRequest(tag);
            Map<String,String> params = new HashMap<String,String>();
            params.put("username", userName);
            params.put("password", psd);
            params.put("userId", GloableParams.UID);

            UserInfoImpl.getUserInfoImpl().login(params,this,tag);
        }
    }
}
