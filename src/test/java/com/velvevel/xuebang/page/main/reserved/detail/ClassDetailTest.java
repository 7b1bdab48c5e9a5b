/*
 * Robolectric tests of a booked class's detail page, both as the pane on the home tab and as the
 * page opened from the booked tab. The left button opens the preview web page and the right one
 * asks the server whether the class may be entered, then starts MyMeetingActivity. Other tests
 * take the server down and check each button's message, check the ten-minute entry rule with a
 * class tomorrow and one starting soon, and check the no-preview message. For that last case the
 * test edits the test server's stored textbooks through reflection before logging in.
 */
package com.velvevel.xuebang.page.main.reserved.detail;

import android.app.Fragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.ClassesTestBase;
import com.velvevel.xuebang.page.main.MainActivity;
import com.velvevel.xuebang.page.main.MyMeetingActivity;
import com.velvevel.xuebang.page.main.WebFragment;
import com.velvevel.xuebang.page.main.home.HomePageFragment;
import com.velvevel.xuebang.widget.CommonDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The next class on the home tab: its preview page, and joining it through getEnter and the meeting SDK. */
public class ClassDetailTest extends ClassesTestBase {

    /** The class pane of the home tab. */
    private static Fragment homePane(MainActivity main) {
        // The class pane is a child fragment of the home tab. It is null when no class is shown,
        // and the cast fails if another tab is showing.
        return ((HomePageFragment) main.getFragmentManager().findFragmentById(R.id.fl_main_activity_fragment))
                .getChildFragmentManager().findFragmentById(R.id.fl_layout_home_page_fragment);
    }

    @Test
    public void homeClassOpensThePreviewAndJoinsTheMeeting() throws Exception {
        MainActivity main = login("student01", "abc123");
        Fragment pane = homePane(main);
        assertTrue(pane instanceof ReservedClassDetailFragment);
        assertTrue(texts(pane.getView()).containsAll(
                Arrays.asList("Emma Johnson", "Unit 1 Lesson 1 Hello!", "学习打招呼和自我介绍。", "课前预习", "开始上课")));

        tap(pane.getView().findViewById(R.id.ll_class_detail_fragment_left_btn));
        WebFragment web = waitForFragment(main, R.id.fl_base_acitivity_bg, WebFragment.class);
        assertTrue(texts(web.getView()).contains("课前预习"));
        // The preview HTML of lesson 1 must be in the page.
        assertTrue(webPage(web.getView()).contains("<h3>Hello!</h3><p>Words: hello, hi, goodbye, name</p>"));
        // Back closes only the web page; the pane stays for the right button.
        tap(web.getView().findViewById(R.id.relativelayout_base_activity_top_left));
        settle();
        assertFalse(web.isAdded());

        tap(pane.getView().findViewById(R.id.ll_class_detail_fragment_right_btn));
        Intent meeting = started(main, MyMeetingActivity.class);
        // The meeting number and, as display name, the login name are handed to the meeting
        // screen.
        assertEquals("810000001", meeting.getStringExtra("meeting_no"));
        assertEquals("student01", meeting.getStringExtra("display_name"));
    }

    @Test
    public void aLostConnectionShowsTheNetworkMessage() throws Exception {
        MainActivity main = login("student01", "abc123");
        Fragment pane = homePane(main);
        // The pane has already loaded, so only the two button requests fail, each with its own
        // message.
        serverDown();
        tap(pane.getView().findViewById(R.id.ll_class_detail_fragment_left_btn));
        waitForToast("网络不给力,请稍后再试");
        tap(pane.getView().findViewById(R.id.ll_class_detail_fragment_right_btn));
        waitForToast(main.getString(R.string.link_error));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** getEnter lets the student in from 10 minutes before the class (order 9001 starts in 5); else it says so. */
    @Test
    public void onlyAClassAboutToStartCanBeEntered() throws Exception {
        MainActivity main = login("student01", "abc123");
        RecyclerView list = (RecyclerView) tab(main, R.id.ll_reservied_class_main_activity,
                R.id.rv_fragment_reserved_class, 3).getView().findViewById(R.id.rv_fragment_reserved_class);
        // Lesson 2 is tomorrow, outside the ten-minute window, so entering is refused with a
        // CommonDialog.
        tap(row(list, "Unit 1 Lesson 2 My Family"));
        Fragment tomorrow = waitForFragment(main, R.id.fl_base_acitivity_bg, ReservedClassDetailFragment1.class);
        tap(tomorrow.getView().findViewById(R.id.ll_class_detail_fragment_right_btn));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return dialog() instanceof CommonDialog && dialog().isShowing();
            }
        });
        assertEquals(Arrays.asList("只能提前10分钟进入", "确定"), texts(dialogView()));
        tap(dialogView(), "确定");
        assertFalse(dialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Back to the list so its rows can be tapped again.
        tap(tomorrow.getView().findViewById(R.id.relativelayout_base_activity_top_left));
        settle();

        tap(row(list, "Unit 1 Lesson 1 Hello!"));
        Fragment soon = waitForFragment(main, R.id.fl_base_acitivity_bg, ReservedClassDetailFragment1.class);
        tap(soon.getView().findViewById(R.id.ll_class_detail_fragment_right_btn));
        // Lesson 1 starts in 5 minutes, inside the window, so the meeting starts without a dialog.
        assertEquals("810000001", started(main, MyMeetingActivity.class).getStringExtra("meeting_no"));
    }

    /** Order 9001's lesson (the first of textbook 101) has no preview page: the home pane and the booked tab say so. */
    @Test
    public void aLessonWithoutAPreviewPageSaysSo() throws Exception {
        // Reflection reaches the private api field of the server and then its store. This runs
        // before login so the home pane loads the changed data.
        Object store = field(field(server, "api"), "store");
        for (Object book : (List<?>) field(store, "textbooks")) {
            ((JsonObject) book).getAsJsonObject("sections").getAsJsonObject("1").add("begin", new JsonArray());
        }
        MainActivity main = login("student01", "abc123");
        Fragment pane = homePane(main);
        tap(pane.getView().findViewById(R.id.ll_class_detail_fragment_left_btn));
        settle();
        assertEquals("当前没有课前预习!", ShadowToast.getTextOfLatestToast());

        RecyclerView list = (RecyclerView) tab(main, R.id.ll_reservied_class_main_activity,
                R.id.rv_fragment_reserved_class, 3).getView().findViewById(R.id.rv_fragment_reserved_class);
        tap(row(list, "Unit 1 Lesson 1 Hello!"));
        Fragment detail = waitForFragment(main, R.id.fl_base_acitivity_bg, ReservedClassDetailFragment1.class);
        // The reset keeps the second check from passing on the toast from the home pane.
        ShadowToast.reset();
        tap(detail.getView().findViewById(R.id.ll_class_detail_fragment_left_btn));
        settle();
        assertEquals("当前没有课前预习!", ShadowToast.getTextOfLatestToast());
        // The detail page is still the shown fragment.
        assertEquals("no page opens", detail, main.getFragmentManager().findFragmentById(R.id.fl_base_acitivity_bg));
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the object's own runtime class, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
