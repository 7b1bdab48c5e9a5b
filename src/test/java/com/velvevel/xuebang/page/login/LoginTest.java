/*
 * Exercises the login form's checks, the server's verdict and the stored session. A successful
 * login fills GloableParams with the uid and student info, and a second launch with those cleared
 * must still reach the main screen on its own. tapLogin is static and package-visible because
 * ForgotPasswordTest reuses it.
 */
package com.velvevel.xuebang.page.login;

import android.widget.TextView;

import com.velvevel.xuebang.AppTestBase;
import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.MainActivity;

import org.junit.Test;

import java.util.concurrent.Callable;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The form's checks, the server's answer, and the auto-login on the next start. */
public class LoginTest extends AppTestBase {

    /** Types into the form, taps 登录 and lets the answer arrive. */
    static void tapLogin(LoginActivity activity, String username, String password) throws Exception {
        ((TextView) activity.findViewById(R.id.et_login_activity_username)).setText(username);
        ((TextView) activity.findViewById(R.id.et_login_activity_password)).setText(password);
        activity.findViewById(R.id.btn_login_activity_login).performClick();
        settle();
    }

    @Test
    public void loginOpensTheMainScreenAndTheNextStartLogsInByItself() throws Exception {
        login("student01", "abc123");
        assertEquals("the account goes in the body", "v=1.3.2&d=android&", server.lastQuery("login/auth"));
        assertEquals("1001", GloableParams.UID);
        assertEquals("王小明", GloableParams.studentInfoBean.getName());

        // Clearing the in-memory account makes the auto-login depend on what the first login
        // stored, not on leftover statics.
        GloableParams.UID = "";
        GloableParams.studentInfoBean = null;
        final LoginActivity next = (LoginActivity) launch();
        // The second activity finishes by itself once the stored login succeeds. Polling
        // isFinishing avoids a fixed delay.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return next.isFinishing();
            }
        });
        assertTrue(open(next) instanceof MainActivity);
        assertEquals("1001", GloableParams.UID);
    }

    @Test
    public void badInputStaysOnTheLoginForm() throws Exception {
        LoginActivity activity = startLogin();
        // The cases are an empty username, an empty password, a 5-character password rejected by
        // format, a wrong 7-character password, and an unknown user. The last two both get the
        // same wrong-credentials message.
        String[][] cases = {{"", "abc123", "登陆账号不能为空"}, {"student01", "", "登陆密码不能为空"},
                {"student01", "abc12", "登陆密码格式不正确"}, {"student01", "abc1234", "用户名或密码错误"},
                {"student09", "abc123", "用户名或密码错误"}};
        for (String[] c : cases) {
            tapLogin(activity, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            // getNextStartedActivity also removes the intent it returns, so a start in one case
            // cannot carry into the next.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        assertEquals("", GloableParams.UID);
        activity.finish();
        assertFalse("a failed login is not remembered", launch().isFinishing());
    }

    @Test
    public void aLostConnectionShowsTheNetworkMessage() throws Exception {
        LoginActivity activity = startLogin();
        // The server is cut before the tap, so the login request itself fails and the activity
        // stays open.
        serverDown();
        tapLogin(activity, "student01", "abc123");
        assertEquals("网络不给力,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
