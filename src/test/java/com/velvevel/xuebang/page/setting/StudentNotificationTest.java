/*
 * Robolectric tests for the notices screen opened from the home drawer's 消息 entry. They check the
 * unread count kept in GloableParams and the red dot on the main screen that follows it. One
 * account has three notices, one has none, and one run has the server down, where a toast is shown
 * and the loading dialog is closed.
 */
package com.velvevel.xuebang.page.setting;

import android.app.Activity;
import android.view.View;

import com.velvevel.xuebang.AppTestBase;
import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.MainActivity;
import com.velvevel.xuebang.page.main.MainTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The drawer's 消息 opens the notices (a list, or the empty view); the red dot follows the unread ones. */
public class StudentNotificationTest extends AppTestBase {

    /**
     * Set by each test before the helpers use it, since they read the dot and the drawer from this
     * activity.
     */
    private MainActivity main;

    private View redDot() {
        return main.findViewById(R.id.imageView_msg_point);
    }

    /**
     * Pauses the main screen by hand so that it stays paused while the notices screen runs;
     * resuming it later is what lets it refresh the dot.
     */
    private Activity openMessages() throws Exception {
        UserInfoTest.press(MainTest.openDrawer(main).findViewById(R.id.ll_home_page_fragment_menu_msg));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        Activity messages = open(main);
        assertTrue(messages instanceof StudentNotificationActivity);
        assertTrue(texts(messages.getWindow().getDecorView()).contains("消息通知"));
        return messages;
    }

    @Test
    public void theNoticesAreListedAndTheRedDotGoesOnceTheyAreRead() throws Exception {
        main = login("student01", "abc123");
        // This account starts with three unread notices, so the dot is shown.
        assertEquals(3, GloableParams.POINT);
        assertEquals(View.VISIBLE, redDot().getVisibility());

        Activity messages = openMessages();
        List<String> shown = texts(messages.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("您预约的课程将于明天上课，请提前做好课前预习。",
                "本周每日一练已更新，快来练习吧！", "老师已完成对您上节课的评价，请查看外教评语。")));
        assertFalse(shown.contains("暂无消息"));

        UserInfoTest.press(messages.findViewById(R.id.relativelayout_base_activity_top_left));
        assertTrue(messages.isFinishing());
        // Back finishes the notices screen, and the main screen is then resumed by hand; the
        // unread count drops to zero and the dot is hidden.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        settle();
        assertEquals(0, GloableParams.POINT);
        assertEquals(View.GONE, redDot().getVisibility());
    }

    @Test
    public void withoutNoticesTheEmptyViewShowsAndNoDot() throws Exception {
        main = login("student02", "abc123");
        Activity messages = openMessages();
        assertEquals(View.GONE, redDot().getVisibility());
        assertTrue(texts(messages.getWindow().getDecorView()).contains("暂无消息"));
        assertEquals(View.GONE, messages.findViewById(R.id.recyclerView_studentNotification).getVisibility());
    }

    @Test
    public void aLostConnectionSaysSoAndTheLoadingGoes() throws Exception {
        main = login("student01", "abc123");
        // The server is made unreachable before the drawer entry is tapped, so the notices request
        // fails while its loading dialog is up.
        serverDown();
        openMessages();
        waitForToast("网络不给力,请稍后再试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
