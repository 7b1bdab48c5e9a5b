/*
 * Checks reset-password input in a fixed order and, only if every check passes, sends a map of
 * fields to the ResetPasswordImpl model singleton.
 */
package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.bean.BaseBean;
import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.ResetPasswordImpl;
import com.velvevel.xuebang.netlib.view.ResetPasswordView;
import com.velvevel.xuebang.untils.StringUtils;
import com.velvevel.xuebang.untils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordPresenter extends BasePresenterImpl<ResetPasswordView, BaseBean>{
    public ResetPasswordPresenter(ResetPasswordView iBaseView, Context context) {
        super(iBaseView, context);
    }

    /**
     * The first failing check shows one toast and ends the call without beforeRequest. The checks
     * are: phone empty or badly formed, password empty or rejected by
     * StringUtils.isCorrectUserPwd, the same two checks on repeat, then a case-sensitive equals
     * between password and repeat. For example, if password and repeat are both accepted but
     * differ only in letter case, the mismatch toast shows. checkCode is not checked here.
     */
    public void resetPassword(String checkCode,String password,String repeat,String phone,int tag){
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(context, "手机号不能为空");
        } else if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtils.showShortToast(context, "手机号格式不正确");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast(context, "密码不能为空");
        } else if (!StringUtils.isCorrectUserPwd(password)) {
            ToastUtils.showShortToast(context, "请输入一个6到20位由数字和字母组成的密码");
        } else if (TextUtils.isEmpty(repeat)) {
            ToastUtils.showShortToast(context, "确认密码不能为空");
        }else if (!StringUtils.isCorrectUserPwd(repeat)) {
            ToastUtils.showShortToast(context, "请输入一个6到20位由数字和字母组成的密码");
        }else if (!password.equals(repeat)) {
            ToastUtils.showShortToast(context, "两次输入的密码不同");
        } else {
            beforeRequest(tag);
            // repeat is not sent. The map holds checkCode, password, phone and userId, and userId
            // is read from GloableParams.UID at call time.
            Map<String,String> map=new HashMap<>();
            map.put("checkCode",checkCode);
            map.put("password",password);
            map.put("phone",phone);
            map.put("userId",GloableParams.UID);
            ResetPasswordImpl.getResetPasswordImpl().resetPassword(map,this,tag);
        }
    }
}
