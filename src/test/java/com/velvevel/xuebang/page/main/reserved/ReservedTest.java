package com.velvevel.xuebang.page.main.reserved;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

/** J13: the booked-classes tab, a class's detail, and cancelling it under the cancel rules. */
public class ReservedTest extends ClassesTestBase {

    @Test
    public void bookedClassIsCancelledAfterConfirmingAndTheListReloads() throws Exception {
        MainActivity main = login("student01", "abc123");
        final ReservedClassFragment tab = (ReservedClassFragment) tab(main, R.id.ll_reservied_class_main_activity, R.id.rv_fragment_reserved_class, 3);
        RecyclerView list = tab.rv_fragment_reserved_class;
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("Emma", "Unit 1 Lesson 1 Hello!", "一对一")));
        assertTrue(texts(list.getChildAt(2)).contains("Unit 1 Lesson 3 Colours"));
        assertEquals("a 10 px gap under each row", 10, list.getChildAt(1).getTop() - list.getChildAt(0).getBottom());

        click(row(list, "Unit 1 Lesson 3 Colours"));
        ReservedClassDetailFragment1 detail = waitForFragment(main, R.id.fl_base_acitivity_bg, ReservedClassDetailFragment1.class);
        assertTrue(texts(detail.getView()).containsAll(Arrays.asList("详情", "取消预约", "Sophia Brown", "Unit 1 Lesson 3 Colours", "课前预习", "开始上课")));
        Dialog confirm = askToCancel(detail);
        assertTrue(texts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList("确认取消课程?", "本月已取消0次")));
        tap(confirm.getWindow().getDecorView(), "返回");
        assertFalse(confirm.isShowing());
        assertTrue(detail.isAdded());

        confirm = askToCancel(detail);
        tap(confirm.getWindow().getDecorView(), "确认取消");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return tab.rv_fragment_reserved_class.getChildCount() == 2;
            }
        });
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isShowing());
        assertFalse(detail.isAdded());
        assertFalse(texts(list).contains("Unit 1 Lesson 3 Colours"));
    }

    @Test
    public void cancelIsRefusedWithinTwoHoursAndAfterTwoCancelsThisMonth() throws Exception {
        MainActivity main = login("student01", "abc123");
        ReservedClassFragment tab = (ReservedClassFragment) tab(main, R.id.ll_reservied_class_main_activity, R.id.rv_fragment_reserved_class, 3);
        refused(main, tab, "Unit 1 Lesson 1 Hello!", "课程不可在两小时以内取消!");

        bookAnotherClass();
        cancel(main, tab, "Unit 1 Lesson 2 My Family", "本月已取消0次");
        cancel(main, tab, "Unit 1 Lesson 3 Colours", "本月已取消1次");
        refused(main, tab, "Unit 1 Lesson 4 Numbers", "本月已取消2次,不可以再取消预约!");
    }

    private static Dialog askToCancel(ReservedClassDetailFragment1 detail) throws Exception {
        final Dialog before = dialog();
        click(detail.getView().findViewById(R.id.ll_base_activity_top_right));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return dialog() != before && dialog() instanceof CommentDialog && dialog().isShowing();
            }
        });
        return dialog();
    }

    private static void cancel(MainActivity main, final ReservedClassFragment tab, final String title, String cancelsSoFar) throws Exception {
        click(row(tab.rv_fragment_reserved_class, title));
        Dialog confirm = askToCancel(waitForFragment(main, R.id.fl_base_acitivity_bg, ReservedClassDetailFragment1.class));
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(cancelsSoFar));
        tap(confirm.getWindow().getDecorView(), "确认取消");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !texts(tab.rv_fragment_reserved_class).contains(title);
            }
        });
    }

    /** Asks to cancel the class: the refusal shows as a toast, no dialog, and the class stays. */
    private static void refused(MainActivity main, ReservedClassFragment tab, String title, final String why) throws Exception {
        click(row(tab.rv_fragment_reserved_class, title));
        ReservedClassDetailFragment1 detail = waitForFragment(main, R.id.fl_base_acitivity_bg, ReservedClassDetailFragment1.class);
        click(detail.getView().findViewById(R.id.ll_base_activity_top_right));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return why.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof CommentDialog && shown.isShowing());
        }
        click(detail.getView().findViewById(R.id.relativelayout_base_activity_top_left));
        settle();
        assertTrue(texts(tab.rv_fragment_reserved_class).contains(title));
    }

    /** Books course 7004 with teacher 2002 in two days, as the booking pages would (POST 1.0.0/orders). */
    private static void bookAnotherClass() throws Exception {
        String day = LocalDate.now().plusDays(2).toString();
        JsonObject time = new JsonParser().parse(http("GET", "1.0.0/teachers/2002/times?date=" + day, null))
                .getAsJsonArray().get(0).getAsJsonObject();
        JsonObject order = new JsonObject();
        order.addProperty("aboutClassUserId", 1001);
        order.add("foreignTeacherWorkingHoursId", time.get("id"));
        order.addProperty("foreignTeacherId", 2002);
        order.add("selectWorkHourId", time.get("workingHoursId"));
        order.addProperty("classScheduleDate", day);
        order.addProperty("rUserPackageClassId", 7004);
        order.addProperty("textbookId", 101);
        order.addProperty("section", "4");
        order.addProperty("classHours", 25);
        assertTrue(http("POST", "1.0.0/orders", order.toString()).contains("\"status\":200"));
    }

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
        try (InputStream in = connection.getInputStream(); Scanner all = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return all.next();
        }
    }
}
