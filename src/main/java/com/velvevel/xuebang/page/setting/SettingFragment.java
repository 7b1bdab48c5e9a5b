/*
 * Shows the settings screen and routes its three clickable items through one onClick. One opens an
 * email dialog whose confirmation shows a notice, one replaces the main content with
 * ChangePasswordFragment, and one logs the user out and returns to LoginActivity.
 */
package com.velvevel.xuebang.page.setting;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.base.BaseFragment;
import com.velvevel.xuebang.page.login.LoginActivity;
import com.velvevel.xuebang.untils.SharedPreferencesUtil;
import com.velvevel.xuebang.widget.CommonDialog;
import com.velvevel.xuebang.widget.SetEmailDialog;

/**
 * 设置
 */

public class SettingFragment extends BaseFragment {

    @BindView(R.id.ll_setting_fragment_change_pwd)
    LinearLayout ll_setting_fragment_change_pwd;

    @Override
    protected void initRootView() {
        addContentView(R.layout.fragment_setting);
    }

    @Override
    protected void init() {
        setTitle("设置");
        setDefaultLeftBackButton();
    }

    @Override
    protected void startStatisticsView() {

    }

    @Override
    protected void endStatisticsView() {

    }

    @OnClick({R.id.ll_setting_fragment_bing_email, R.id.btn_setting_fragment_bing_exit, R.id.ll_setting_fragment_change_pwd})
    @Override
    public void onClick(View v) {
        // The BaseFragment handler runs first, then the switch acts only on the three ids bound by
        // @OnClick.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_setting_fragment_bing_email:
                new SetEmailDialog(mActivity).setListener(new SetEmailDialog.ConfirmListener() {
                    @Override
                    public void onClickConfirm(String email) {
                        // Confirming shows a notice dialog telling the user the email has been
                        // sent and to log in to confirm it.
                        new CommonDialog(mActivity).setContent("邮件已发送，请登录确认").setButton("", "确认").show();
                    }
                }).show();
                break;

            case R.id.ll_setting_fragment_change_pwd://修改密码
                // Swaps the password page into fl_main_activity_content rather than adding it on
                // top of this fragment.
                replaceFragment(R.id.fl_main_activity_content,new ChangePasswordFragment());
                break;
            case R.id.btn_setting_fragment_bing_exit:
                Intent intent = new Intent(mActivity, LoginActivity.class);
                // Clears the logged-in user and the auto-login (else LoginActivity logs straight
                // back in) before LoginActivity starts. Code that reads studentInfoBean or UID
                // after this sees null or an empty string.
                GloableParams.studentInfoBean = null;
                GloableParams.UID = "";
                SharedPreferencesUtil.saveBoolData(mActivity, "AUTO_LOGIN", false);
                startActivity(intent);
                // Finishing the host activity removes it from the back stack, so back from
                // LoginActivity does not return to the logged-out screen.
                mActivity.finish();
                break;
        }
    }

}
