/*
 * Lets a user reset a password by phone: one button asks GetCheckCodePresenter for a verification
 * code, and the other passes the trimmed phone, code and two new-password entries to
 * ResetPasswordPresenter. Both presenters report back through the view callbacks implemented here,
 * and loadDataSuccess tells the two requests apart by requestTag. A successful code request starts
 * a countdown that keeps the code button disabled; a successful reset posts ForgetPasswordEvent on
 * the default EventBus and removes the fragment. Content goes into the shared wrapper, so the
 * title and back button are set in init.
 */
package com.velvevel.xuebang.page.login;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.BaseBean;
import com.velvevel.xuebang.netlib.presenter.GetCheckCodePresenter;
import com.velvevel.xuebang.netlib.presenter.ResetPasswordPresenter;
import com.velvevel.xuebang.netlib.view.GetCheckCodeView;
import com.velvevel.xuebang.netlib.view.ResetPasswordView;
import com.velvevel.xuebang.page.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class ForgotPasswordFragment extends BaseFragment implements ResetPasswordView, GetCheckCodeView {

    @BindView(R.id.et_fragment_forget_password_phone)
    EditText et_fragment_forget_password_phone;
    @BindView(R.id.et_fragment_forget_password_code)
    EditText et_fragment_forget_password_code;
    @BindView(R.id.btn_fragment_forget_password_get_code)
    Button btn_fragment_forget_password_get_code;
    @BindView(R.id.et_fragment_forget_password)
    EditText et_fragment_forget_password;
    @BindView(R.id.et_fragment_forget_password_again)
    EditText et_fragment_forget_password_again;
    @BindView(R.id.btn_fragment_forget_password_comfirm)
    Button btn_fragment_forget_password_comfirm;

    private Handler mHandler;
    /**
     * Format for the countdown label; %1$s receives the seconds left.
     */
    private final String RESEND="重新发送（%1$s）";



    private ResetPasswordPresenter resetPasswordPresenter;
    private GetCheckCodePresenter getCheckCodePresenter;

    @Override
    protected void initRootView() {
        addContentView(R.layout.fragment_forgot_password);
    }

    @Override
    protected void init() {
        setTitle("忘记密码");
        setDefaultLeftBackButton();
        // Created in init, after onCreateView has set mActivity, with this fragment as the
        // callback view.
        resetPasswordPresenter=new ResetPasswordPresenter(this,mActivity);
        getCheckCodePresenter=new GetCheckCodePresenter(this,mActivity);
    }

    @OnClick({R.id.btn_fragment_forget_password_get_code, R.id.btn_fragment_forget_password_comfirm})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_fragment_forget_password_get_code:
                sendCheckCode(et_fragment_forget_password_phone.getText().toString());
                break;
            case R.id.btn_fragment_forget_password_comfirm:
                String phone_number= et_fragment_forget_password_phone.getText().toString().trim();
                String check_code=et_fragment_forget_password_code.getText().toString().trim();
                String new_password=et_fragment_forget_password.getText().toString().trim();
                String new_password_again=et_fragment_forget_password_again.getText().toString().trim();
                // Values are trimmed and forwarded as they are; this class does not compare the
                // two passwords itself.
                checkNewPassword(phone_number,check_code,new_password,new_password_again);
                break;
        }
    }

    /**
     * Disables the code button and ticks once a second: the first message shows 60, each later one
     * shows one less, and the message that finds s at 1 re-enables the button and restores its
     * label, so it unlocks after 59 delayed messages, about 59 seconds.
     */
    private void lockCodeButton() {
        btn_fragment_forget_password_get_code.setEnabled(false);
        mHandler=new Handler(){
            // The counter lives in the anonymous Handler, so each call to lockCodeButton starts a
            // fresh count at 60 and replaces mHandler.
            int s=60;
            @Override
            public void handleMessage(Message msg) {
                btn_fragment_forget_password_get_code.setText(String.format(RESEND,s+""));
                if(s>1) {
                    mHandler.sendMessageDelayed(new Message(), 1000);
                    --s;
                }else {
                    btn_fragment_forget_password_get_code.setEnabled(true);
                    btn_fragment_forget_password_get_code.setText("获取验证码");
                }
                super.handleMessage(msg);
            }
        };
        mHandler.sendMessage(new Message());
    }

    private void sendCheckCode(String phone_number){
        // The literal 1 is the tag loadDataSuccess tests to recognise a code request.
        getCheckCodePresenter.getCheckCode(phone_number,1);
    }

    //提交重置密码请求
    private void checkNewPassword(String phone_number,String check_code,String newpassword,String newpassword_again){
        // Tag 2 falls into the else branch of loadDataSuccess, the reset path.
        resetPasswordPresenter.resetPassword(check_code,newpassword,newpassword_again,phone_number,2);
    }

    @Override
    protected void startStatisticsView() {

    }

    @Override
    protected void endStatisticsView() {

    }

    @Override
    public void showProgress(int requestTag) {
        // Both requests share one loading dialog, so the tag is ignored.
        loadingShow();

    }

    @Override
    public void hideProgress(int requestTag) {
        loadingDismiss();

    }

    @Override
    public void loadDataSuccess(BaseBean data, int requestTag) {
        // Tag 1 is the code request; any other tag, including 2 from checkNewPassword, counts as a
        // finished reset.
        if(requestTag==1){
            lockCodeButton();
            showToast("验证码发送成功");
        }else{
            showToast("密码重置成功，请重新登录");
            // Posted before back removes this fragment.
            EventBus.getDefault().post(new ForgetPasswordEvent());
            back();
        }

    }

    @Override
    public void loadDataError(String e, int requestTag) {
        showToast(e);
        // Dismisses the loader on error as well as in hideProgress.
        loadingDismiss();
    }

    public class ForgetPasswordEvent{
        //忘记密码的事件
    }
}
