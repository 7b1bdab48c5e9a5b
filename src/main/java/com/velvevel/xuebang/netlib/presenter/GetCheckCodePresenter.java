/*
 * Checks a phone number and, only if it passes, asks the GetCheckCodeImpl model singleton for a
 * check code, sending the phone together with GloableParams.UID.
 */
package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.bean.BaseBean;
import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.GetCheckCodeImpl;
import com.velvevel.xuebang.netlib.view.GetCheckCodeView;
import com.velvevel.xuebang.untils.StringUtils;
import com.velvevel.xuebang.untils.ToastUtils;

/**
 * 获取验证码
 */
public class GetCheckCodePresenter extends BasePresenterImpl<GetCheckCodeView, BaseBean> {

    public GetCheckCodePresenter(GetCheckCodeView iBaseView, Context context) {
        super(iBaseView, context);
    }

    /**
     * Checks stop at the first failure. A null or empty phone gets a toast saying it cannot be
     * empty, and a phone that StringUtils.isPhoneNumber rejects gets a bad-format toast. In both
     * cases beforeRequest is not called and nothing is sent.
     */
    public void getCheckCode(String phone, int tag) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(context, "手机号不能为空");
        } else if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtils.showShortToast(context, "手机号格式不正确");
        } else {
            beforeRequest(tag);
            GetCheckCodeImpl.getGetCheckCodeImpl().getCheckCode(phone, GloableParams.UID, this, tag);
        }
    }

}
