/*
 * Shows the login form and decides at start-up whether to cover it with a first-start fragment or
 * to log in automatically with credentials kept in SharedPreferences. Every login request goes
 * through UserInfoPresenter, which answers through the UserInfoVeiw callbacks at the end of the
 * class. The activity registers with the default EventBus when it shows the first-start or
 * forgot-password fragment, and each event handler unregisters it again. On success the student
 * info is stored in GloableParams, the credentials are saved for next time, and MainActivity
 * replaces this screen.
 */
package com.velvevel.xuebang.page.login;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.UserInfoBean;
import com.velvevel.xuebang.netlib.presenter.UserInfoPresenter;
import com.velvevel.xuebang.netlib.view.UserInfoVeiw;
import com.velvevel.xuebang.page.base.BaseActivity;
import com.velvevel.xuebang.page.main.MainActivity;
import com.velvevel.xuebang.untils.SharedPreferencesUtil;
import com.velvevel.xuebang.untils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity implements UserInfoVeiw {
    @BindView(R.id.et_login_activity_username)
    EditText et_login_activity_username;
    @BindView(R.id.et_login_activity_password)
    EditText et_login_activity_password;
    @BindView(R.id.tv_login_activity_forgot)
    TextView tv_login_activity_forgot;
    @BindView(R.id.btn_login_activity_login)
    Button btn_login_activity_login;

    /**
     * Built in findViews with this activity as both arguments, so login results come back through
     * showProgress, hideProgress, loadDataSuccess and loadDataError.
     */
    private UserInfoPresenter userInfoPresenter;

    /**
     * 默认为true
     * SharedPreferences文件的key值
     * 第一次启动时，需要显示首次启动页面
     */
    public static final String IS_FIRST_START = "IS_FIRST_START";

    /**
     * 默认为false
     * SharedPreferences文件的key值
     * 是否自动登录
     */
    private static final String AUTO_LOGIN = "AUTO_LOGIN";

    /**
     * 保存自动登录的用户名
     */
    private static final String AUTO_LOGIN_USERNAME = "AUTO_LOGIN_USERNAME";

    /**
     * 保存自动登录的密码
     */
    private static final String AUTO_LOGIN_PASSWORD = "AUTO_LOGIN_PASSWORD";

    /**
     * Holds the last credentials sent to login, whether typed or read back for auto-login;
     * loadDataSuccess saves these fields rather than the current text of the inputs.
     */
    private String username;
    private String password;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_login);

        userInfoPresenter = new UserInfoPresenter(this, this);
    }

    @Override
    protected void startStatisticsView() {

    }

    @Override
    protected void endStatisticsView() {

    }

    @Override
    protected void init() {
        // Defaults to true, so a fresh install with no stored key shows the first-start page.
        boolean isFirstStart = SharedPreferencesUtil.getBoolData(mActivity, IS_FIRST_START, true);
        if (isFirstStart) {
            replaceFragment(R.id.fl_login_activity_content, new FirstStartFragment());
            et_login_activity_username.clearFocus();
            et_login_activity_password.clearFocus();

            // The guard prevents a second register call, which EventBus rejects with an exception;
            // the FirstStartEvent handler unregisters once the page is dismissed.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            // Auto-login is considered only after the first-start page has been dismissed, and it
            // defaults to off.
            boolean autoLogin = SharedPreferencesUtil.getBoolData(this, AUTO_LOGIN, false);
            if (autoLogin) {
                //自动登录
                username = SharedPreferencesUtil.getStringData(this, AUTO_LOGIN_USERNAME, "");
                password = SharedPreferencesUtil.getStringData(this, AUTO_LOGIN_PASSWORD, "");

                // Both keys default to an empty string, so a login is sent only when both values
                // were stored. The inputs are filled in so the form shows which credentials are
                // being used.
                if (!password.equals("") && !username.equals("")) {
                    et_login_activity_username.setText(username);
                    et_login_activity_password.setText(password);
                    login(username, password);
                }
            }
        }
    }

    @OnClick({R.id.btn_login_activity_login, R.id.tv_login_activity_forgot})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_login_activity_login:
                // The text is read at click time and passed to the presenter unchanged, with no
                // checks in this class.
                username = et_login_activity_username.getText().toString();
                password = et_login_activity_password.getText().toString();

                login(username, password);
                break;
            case R.id.tv_login_activity_forgot:
                // Registration happens before the fragment is shown so that its
                // ForgetPasswordEvent reaches the handler below.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }

                replaceFragment(R.id.fl_login_activity_content, new ForgotPasswordFragment());
                break;
        }
    }

    private void login(String username, String password) {
        // The trailing 1 is passed on as is; none of the callbacks in this class read their
        // requestTag.
        userInfoPresenter.getLoginDataFrom(username, password, 1);
    }

    @Override
    protected void replaceFragment(@IdRes int containerViewId, Fragment fragment) {
        //关闭软键盘
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // Hides the keyboard through the decor view's window token before the swap so it does
            // not stay open over the new fragment; getSystemService may return null, hence the
            // check.
            inputManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }

        super.replaceFragment(containerViewId, fragment);
    }

    @Subscribe
    public void onMessageEvent(FirstStartFragment.FirstStartEvent event) {
        //首次启动页面已显示，之后不再显示
        SharedPreferencesUtil.saveBoolData(mActivity, IS_FIRST_START, false);

        // Removing the fragment uncovers the login form.
        removeFragment(R.id.fl_login_activity_content);

        // Unregisters so no further events arrive until a fragment is shown again and registers
        // anew.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onMessageEvent(ForgotPasswordFragment.ForgetPasswordEvent event) {
        //清空用户名和密码
        et_login_activity_username.setText("");
        et_login_activity_password.setText("");

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showProgress(int requestTag) {
        // The presenter's progress signals map onto BaseActivity's loading dialog.
        loadingShow();
    }

    @Override
    public void hideProgress(int requestTag) {
        loadingDismiss();
    }

    @Override
    public void loadDataSuccess(UserInfoBean userInfoBean, int requestTag) {
        // UID is the student id turned into a string by concatenation; an id of 42 becomes "42".
        GloableParams.studentInfoBean = userInfoBean.getStudentInfo();
        GloableParams.UID = GloableParams.studentInfoBean.getId() + "";
        //保存自动登录的信息
        SharedPreferencesUtil.saveBoolData(this, AUTO_LOGIN, true);
        SharedPreferencesUtil.saveStringData(this, AUTO_LOGIN_USERNAME, username);
        SharedPreferencesUtil.saveStringData(this, AUTO_LOGIN_PASSWORD, password);

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the login screen, so pressing back in MainActivity does not return
        // here.
        finish();
    }

    @Override
    public void loadDataError(String message, int requestTag) {
        ToastUtils.showShortToast(this, message);
        // The error path shows the message as a short toast and also closes the loading dialog
        // itself.
        loadingDismiss();
    }
}
