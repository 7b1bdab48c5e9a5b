/*
 * Joins the next class from the home tab's detail pane, then builds the meeting activity itself
 * from the intent the main screen started. It checks the landscape, non-fullscreen window, the top
 * bar that hides after 3 s of main-looper time unless a touch restarts the timer, the participants
 * list, and the leave confirmation on both back and the leave icon. later advances the paused main
 * looper, and touch sends a down and an up at the same instant.
 */
package com.velvevel.xuebang.page.main;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.velvevel.xuebang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The meeting screen the meeting SDK opens when the student joins the next class from the home tab. */
public class MeetingTest extends ClassesTestBase {

    @Test
    public void meetingScreenIsLandscapeWithABarThatHidesAndLeavesAfterAsking() throws Exception {
        MainActivity main = login("student01", "abc123");
        Fragment home = main.getFragmentManager().findFragmentById(R.id.fl_main_activity_fragment);
        View pane = home.getChildFragmentManager().findFragmentById(R.id.fl_layout_home_page_fragment).getView();
        tap(pane.findViewById(R.id.ll_class_detail_fragment_right_btn));
        // started removes the intent from the main activity's queue and checks its target class.
        Intent join = started(main, MyMeetingActivity.class);
        MyMeetingActivity meeting = Robolectric.buildActivity(MyMeetingActivity.class, join).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, meeting.getRequestedOrientation());
        assertEquals(0, meeting.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertNull(meeting.findViewById(R.id.panelTop2));

        View bar = meeting.findViewById(R.id.tabs1);
        assertTrue(bar.isShown());
        // With no touch, the bar is hidden at 3 s, as INVISIBLE rather than GONE.
        later(3000);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        touch(meeting.findViewById(R.id.view));
        assertTrue(bar.isShown());
        // The second touch comes 2 s after the first, and 2 s later the bar still shows, because
        // only 2 s have passed since that touch even though 4 s have passed since the first. One
        // more second reaches 3 s and hides it.
        later(2000);
        touch(meeting.findViewById(R.id.view));
        later(2000);
        assertTrue("a touch restarts the 3 s", bar.isShown());
        later(1000);
        assertEquals(View.INVISIBLE, bar.getVisibility());

        tap(meeting.findViewById(R.id.tv));
        AlertDialog participants = ShadowAlertDialog.getLatestAlertDialog();
        // The first participant listed is the logged-in account name.
        assertEquals("student01", participants.getListView().getAdapter().getItem(0));
        tap(participants.getButton(AlertDialog.BUTTON_POSITIVE));

        meeting.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要离开会议吗？", shadowOf(leave).getMessage().toString());
        // The negative button only dismisses the dialog. later(0) runs what the click posted
        // before the state is checked.
        tap(leave.getButton(AlertDialog.BUTTON_NEGATIVE));
        later(0);
        assertFalse(leave.isShowing());
        assertFalse(meeting.isFinishing());

        // The leave icon asks the same question, and confirming finishes the meeting.
        tap(meeting.findViewById(R.id.iv));
        leave = ShadowAlertDialog.getLatestAlertDialog();
        tap(leave.getButton(AlertDialog.BUTTON_POSITIVE));
        later(0);
        assertTrue(meeting.isFinishing());
    }

    private static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
