/*
 * Drives the forgot-password fragment, opened from the login screen, through its check-code
 * button, its field checks and its reset request against the server from AppTestBase. Each test
 * must call openForgotPassword first, because it sets the activity field that type, tap and fill
 * read. tap returns the latest toast text, so each step asserts on the message its click produced.
 */
package com.velvevel.xuebang.page.login;

import android.app.Fragment;
import android.os.Looper;
import android.widget.TextView;

import com.velvevel.xuebang.AppTestBase;
import com.velvevel.xuebang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A check code, the phone and password checks, the reset, back to the login form. */
public class ForgotPasswordTest extends AppTestBase {

    /**
     * Null until openForgotPassword sets it.
     */
    private LoginActivity activity;

    /**
     * Clicks the login screen's forgot link. It returns whatever fragment then sits in the login
     * content container, so the caller checks its type.
     */
    private Fragment openForgotPassword() throws Exception {
        activity = startLogin();
        activity.findViewById(R.id.tv_login_activity_forgot).performClick();
        settle();
        return activity.getFragmentManager().findFragmentById(R.id.fl_login_activity_content);
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * If the click shows no toast, this returns the previous toast (or null), so asserting a new
     * message also catches a click that did nothing.
     */
    private String tap(int id) throws Exception {
        activity.findViewById(id).performClick();
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Overwrites all four fields, so each case starts from a fully known form.
     */
    private void fill(String phone, String code, String password, String again) {
        type(R.id.et_fragment_forget_password_phone, phone);
        type(R.id.et_fragment_forget_password_code, code);
        type(R.id.et_fragment_forget_password, password);
        type(R.id.et_fragment_forget_password_again, again);
    }

    @Test
    public void resetWithTheSentCodeThenLoginWithTheNewPassword() throws Exception {
        Fragment page = openForgotPassword();
        assertTrue(page instanceof ForgotPasswordFragment);
        assertTrue(texts(page.getView()).contains("忘记密码"));
        // The username is filled before the reset so that a later assertion can show a successful
        // reset empties it.
        type(R.id.et_login_activity_username, "student01");

        type(R.id.et_fragment_forget_password_phone, "13800138000");
        assertEquals("验证码发送成功", tap(R.id.btn_fragment_forget_password_get_code));
        assertEquals("the phone goes in the body", "v=1.3.2&d=android&", server.lastQuery("register/getCheckCode"));
        TextView getCode = (TextView) activity.findViewById(R.id.btn_fragment_forget_password_get_code);
        assertFalse(getCode.isEnabled());
        // The countdown starts at 60 and drops one per second of main-looper time. It shows 30
        // after 30 seconds, and after 60 seconds the button is enabled again with its first label.
        assertEquals("重新发送（60）", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("重新发送（30）", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());

        // Reads the code the server issued for this phone, so the test depends on no fixed code.
        String code = server.sentCode("13800138000");
        // Chooses a code that surely differs from the issued one: "111111" if the issued code is
        // "000000", otherwise "000000".
        fill("13800138000", "000000".equals(code) ? "111111" : "000000", "new123", "new123");
        assertEquals("验证码错误", tap(R.id.btn_fragment_forget_password_comfirm));
        fill("13800138000", code, "new123", "new123");
        assertEquals("密码重置成功，请重新登录", tap(R.id.btn_fragment_forget_password_comfirm));
        assertEquals("v=1.3.2&d=android&", server.lastQuery("login/resetPassword"));
        // A successful reset removes the fragment and returns to the login form.
        assertFalse(page.isAdded());
        assertEquals("", ((TextView) activity.findViewById(R.id.et_login_activity_username)).getText().toString());

        // The old password now fails and the new one logs in, which shows the reset reached the
        // account.
        LoginTest.tapLogin(activity, "student01", "abc123");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        LoginTest.tapLogin(activity, "student01", "new123");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void phoneAndPasswordChecksSendNothing() throws Exception {
        openForgotPassword();
        // Each phone is checked on both buttons: an empty one, 10 digits, a number starting with
        // 12, 12 digits, and one containing a letter.
        String[][] phones = {{"", "手机号不能为空"}, {"1380013800", "手机号格式不正确"}, {"12800138000", "手机号格式不正确"},
                {"138001380001", "手机号格式不正确"}, {"1380013800a", "手机号格式不正确"}};
        for (String[] c : phones) {
            type(R.id.et_fragment_forget_password_phone, c[0]);
            assertEquals(c[1], tap(R.id.btn_fragment_forget_password_get_code));
            fill(c[0], "123456", "new123", "new123");
            assertEquals(c[1], tap(R.id.btn_fragment_forget_password_comfirm));
        }
        // None of the rejected phones reached the server, so no code was issued for the valid
        // number either.
        assertEquals(null, server.sentCode("13800138000"));
        type(R.id.et_fragment_forget_password_phone, "13700137000");
        // A well-formed but unknown number gets its own message instead of a format one.
        assertEquals("该手机号未注册", tap(R.id.btn_fragment_forget_password_get_code));

        String bad = "请输入一个6到20位由数字和字母组成的密码";
        // The cases run in this order: empty password, 5 characters, letters only, digits only,
        // over 20 characters, an underscore, an empty confirmation, and a 5-character confirmation
        // that gets the format message rather than the mismatch message. The last case is two
        // valid passwords that differ.
        String[][] passwords = {{"", "new123", "密码不能为空"}, {"new12", "new12", bad}, {"abcdefg", "abcdefg", bad},
                {"1234567", "1234567", bad}, {"new12345678901234567890", "new12345678901234567890", bad},
                {"new_123", "new_123", bad}, {"new123", "", "确认密码不能为空"}, {"new123", "new12", bad},
                {"new123", "new124", "两次输入的密码不同"}};
        for (String[] c : passwords) {
            fill("13800138000", "123456", c[0], c[1]);
            assertEquals(c[2], tap(R.id.btn_fragment_forget_password_comfirm));
        }
        // A form that passes every local check, but carries a code never issued, gets the
        // wrong-code answer. This shows the earlier cases were stopped by the local checks.
        fill("13800138000", "123456", "a12345", "a12345");
        assertEquals("验证码错误", tap(R.id.btn_fragment_forget_password_comfirm));
    }

    @Test
    public void aLostConnectionShowsTheNetworkMessage() throws Exception {
        openForgotPassword();
        fill("13800138000", "123456", "new123", "new123");
        // The connection is cut after the form is filled, so only the reset request meets it.
        serverDown();
        assertEquals("网络不给力,请稍后再试", tap(R.id.btn_fragment_forget_password_comfirm));
    }
}
