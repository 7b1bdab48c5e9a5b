/*
 * Robolectric tests of the booked-classes tab: its rows, a class's detail page, and cancelling
 * under the server's rules. The first test checks the list, backs out of the confirm dialog, then
 * confirms and waits for the row to leave the list. The second test is refused for the class that
 * starts soon and books a fourth class straight on the test server over HTTP. It then cancels
 * twice and checks that a third cancel in the same month is refused. askToCancel waits for a newly
 * shown CommentDialog, and cancel builds on it and waits until the title is gone from the list.
 * refused waits for the toast, checks that no cancel dialog is showing, and goes back.
 */
package com.velvevel.xuebang.page.main.reserved;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.ClassesTestBase;
import com.velvevel.xuebang.page.main.MainActivity;
import com.velvevel.xuebang.page.main.reserved.detail.ReservedClassDetailFragment1;
import com.velvevel.xuebang.widget.CommentDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The booked-classes tab, a class's detail, and cancelling it under the cancel rules. */
public class ReservedTest extends ClassesTestBase {

    @Test
    public void bookedClassIsCancelledAfterConfirmingAndTheListReloads() throws Exception {
        MainActivity main = login("student01", "abc123");
        ReservedClassFragment tab = booked(main);
        RecyclerView list = tab.rv_fragment_reserved_class;
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("Emma", "Unit 1 Lesson 1 Hello!", "一对一")));
        assertTrue(texts(list.getChildAt(2)).contains("Unit 1 Lesson 3 Colours"));
        // The gap is measured from the bottom of the first row to the top of the second.
        assertEquals("a 10 px gap under each row", 10, list.getChildAt(1).getTop() - list.getChildAt(0).getBottom());

        ReservedClassDetailFragment1 detail = detail(main, tab, "Unit 1 Lesson 3 Colours");
        assertTrue(texts(detail.getView()).containsAll(
                Arrays.asList("详情", "取消预约", "Sophia Brown", "Unit 1 Lesson 3 Colours", "课前预习", "开始上课")));
        Dialog confirm = askToCancel(detail);
        // The dialog shows the month's cancel count, which is 0 before any cancel.
        assertTrue(texts(dialogView()).containsAll(Arrays.asList("确认取消课程?", "本月已取消0次", "确认取消", "返回")));
        tap(dialogView(), "返回");
        assertFalse(confirm.isShowing());
        // 返回 closes only the dialog and leaves the detail page open.
        assertTrue(detail.isAdded());

        cancel(detail, tab, "本月已取消0次");
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isAdded());
        // Three booked rows become two after the cancel.
        assertEquals(2, list.getChildCount());
    }

    /** Not within 2 hours of the class (by the server's clock), and at most 2 cancels a month. */
    @Test
    public void cancelIsRefusedWithinTwoHoursAndAfterTwoCancelsThisMonth() throws Exception {
        MainActivity main = login("student01", "abc123");
        ReservedClassFragment tab = booked(main);
        // Lesson 1 is order 9001, which starts within minutes, so it is refused for time, not for
        // the count.
        refused(detail(main, tab, "Unit 1 Lesson 1 Hello!"), "课程不可在两小时以内取消!");

        // Two cancels use up Lessons 2 and 3, and Lesson 1 is refused for time. A fourth class is
        // needed to reach the count refusal.
        bookAnotherClass();
        // The count shown goes 0, then 1, and at 2 the next cancel is refused.
        cancel(detail(main, tab, "Unit 1 Lesson 2 My Family"), tab, "本月已取消0次");
        cancel(detail(main, tab, "Unit 1 Lesson 3 Colours"), tab, "本月已取消1次");
        refused(detail(main, tab, "Unit 1 Lesson 4 Numbers"), "本月已取消2次,不可以再取消预约!");
    }

    private static ReservedClassFragment booked(MainActivity main) throws Exception {
        return (ReservedClassFragment) tab(main, R.id.ll_reservied_class_main_activity,
                R.id.rv_fragment_reserved_class, 3);
    }

    private static ReservedClassDetailFragment1 detail(MainActivity main, ReservedClassFragment tab, String title)
            throws Exception {
        tap(row(tab.rv_fragment_reserved_class, title));
        return waitForFragment(main, R.id.fl_base_acitivity_bg, ReservedClassDetailFragment1.class);
    }

    /** Taps 取消预约 on the title bar and waits for the confirm dialog. */
    private static Dialog askToCancel(ReservedClassDetailFragment1 detail) throws Exception {
        // The earlier dialog is kept so a closed CommentDialog from a previous cancel cannot
        // satisfy the wait.
        final Dialog before = dialog();
        tap(detail.getView().findViewById(R.id.ll_base_activity_top_right));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return dialog() != before && dialog() instanceof CommentDialog && dialog().isShowing();
            }
        });
        return dialog();
    }

    /** Confirms the cancel: the detail closes and the list comes back without the class. */
    private static void cancel(ReservedClassDetailFragment1 detail, final ReservedClassFragment tab, String cancels)
            throws Exception {
        // The title is read first because the detail page goes away once the cancel succeeds.
        final String title = ((TextView) detail.getView().findViewById(R.id.tv_class_detail_fragment_class_name))
                .getText().toString();
        Dialog confirm = askToCancel(detail);
        // Checks the month's count line shown for this cancel.
        assertTrue(texts(dialogView()).contains(cancels));
        tap(dialogView(), "确认取消");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !texts(tab.rv_fragment_reserved_class).contains(title);
            }
        });
        assertFalse(confirm.isShowing());
    }

    /** The refusal shows as a toast, with no dialog, and the class stays. */
    private static void refused(ReservedClassDetailFragment1 detail, final String why) throws Exception {
        // The same title-bar button as askToCancel; here the server's rules turn it down.
        tap(detail.getView().findViewById(R.id.ll_base_activity_top_right));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return why.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // getShownDialogs keeps every dialog shown in the test, so an earlier closed CommentDialog
        // is allowed and only one still showing fails.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof CommentDialog && shown.isShowing());
        }
        // The top-left back button closes the detail page.
        tap(detail.getView().findViewById(R.id.relativelayout_base_activity_top_left));
        settle();
        assertFalse(detail.isAdded());
    }

    /** Books course 7004 with teacher 2002 in two days, as the booking pages would (POST 1.0.0/orders). */
    private static void bookAnotherClass() throws Exception {
        // ISO date two days ahead in the JVM's default zone, well outside the two-hour rule.
        String day = LocalDate.now().plusDays(2).toString();
        // Takes the first free slot the server lists for teacher 2002 that day; an empty list
        // makes get(0) throw.
        JsonObject time = new JsonParser().parse(http("GET", "1.0.0/teachers/2002/times?date=" + day, null))
                .getAsJsonArray().get(0).getAsJsonObject();
        JsonObject order = new JsonObject();
        order.addProperty("aboutClassUserId", 1001);
        // The slot's id and workingHoursId are copied as JSON elements, not converted.
        order.add("foreignTeacherWorkingHoursId", time.get("id"));
        order.addProperty("foreignTeacherId", 2002);
        order.add("selectWorkHourId", time.get("workingHoursId"));
        order.addProperty("classScheduleDate", day);
        order.addProperty("rUserPackageClassId", 7004);
        order.addProperty("textbookId", 101);
        order.addProperty("section", "4");
        order.addProperty("classHours", 25);
        // Success is checked as text containing status 200 rather than by parsing the reply.
        assertTrue(http("POST", "1.0.0/orders", order.toString()).contains("\"status\":200"));
    }

    /**
     * With a null body no output stream is opened, so the GET sends nothing.
     */
    private static String http(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The \A delimiter makes the whole stream one token. An empty reply makes next() throw,
        // and an HTTP error status makes getInputStream throw an IOException.
        try (InputStream in = connection.getInputStream(); Scanner all = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return all.next();
        }
    }
}
