/*
 * Drives the student's booking flow through the UI. The helpers open the teacher list tab and tap
 * a teacher to start BookingTeacherAct, then pick a day and a time to start ReservationCourseAct,
 * and finally read the booked-classes tab back. Each test logs in first and passes the live
 * activities from one step to the next. The date list starts at today, so date row 2 is the day
 * after tomorrow, and time row 1 is 10:00 for the teachers used here. Failures are checked by the
 * toast a page shows and by the confirm page staying open.
 */
package com.velvevel.xuebang.page.main.autonomously;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.MainActivity;
import com.velvevel.xuebang.page.main.self_reserved.SelfReservedFragment;
import com.velvevel.xuebang.page.main.self_reserved.SelfReservedSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking by teacher (BookingTeacherAct), confirming a booking (ReservationCourseAct), and the order rules. */
public class BookingTest extends SelfReservedSteps {

    /** Opens the 自主约课 tab and taps the teacher in that row of the list. */
    private static BookingTeacherAct bookTeacher(MainActivity main, int row) throws Exception {
        openSelfTab(main);
        tap(row((RecyclerView) main.findViewById(R.id.rv_fragment_self_reserved_teacher_list), row));
        // The cast makes the test fail at once if tapping the row started some other activity.
        return (BookingTeacherAct) open(main);
    }

    /** Picks the day after tomorrow and its second time, and opens the confirm page that starts. */
    private static ReservationCourseAct confirmPage(BookingTeacherAct act) throws Exception {
        // Row 0 is today, as the loop in the first test checks, so row 2 is two days ahead; booked
        // times below are built with plusDays(2) to match.
        tap(row(act.recyclerView_reservation_teacher_date, 2));
        // The time list fills in only after the date tap is handled, so the looper has to run
        // before a time row can be tapped.
        settle();
        tap(row(act.recyclerView_choice_reservation_time, 1));
        return (ReservationCourseAct) open(act);
    }

    /** The 已约课程 tab lists a class at that time with that teacher and course. */
    private static void assertBooked(MainActivity main, String time, String teacher, String course) throws Exception {
        tap(main.findViewById(R.id.ll_reservied_class_main_activity));
        settle();
        RecyclerView booked = main.findViewById(R.id.rv_fragment_reserved_class);
        // The class is looked up by its time text, so the order of the booked list does not
        // matter, and an absent class gives index -1, which the next assertion rejects.
        int i = column(booked, R.id.tv_item_class_list_time).indexOf(time);
        assertTrue("booked: " + time, i >= 0);
        // The same index is used in all three columns, so each column has to list one entry per
        // row in the same order.
        assertEquals(teacher, column(booked, R.id.tv_item_class_list_teacher_name).get(i));
        assertEquals(course, column(booked, R.id.tv_item_class_list_class_name).get(i));
    }

    @Test
    public void bookingByTeacherShowsTheTeachersDaysAndTimes() throws Exception {
        MainActivity main = login("student01", "abc123");
        BookingTeacherAct act = bookTeacher(main, 5);
        assertEquals("Noah Davies", act.<TextView>findViewById(R.id.textView_teacher_name).getText().toString());
        RecyclerView dates = act.recyclerView_reservation_teacher_date;
        RecyclerView times = act.recyclerView_choice_reservation_time;
        List<View> days = rows(dates);
        assertEquals(7, days.size());
        Calendar day = Calendar.getInstance();
        for (View item : days) {
            // Each row is compared with a Calendar that is advanced one day per row, so the seven
            // rows must be consecutive days starting today.
            assertEquals(new SimpleDateFormat("E").format(day.getTime()), ((TextView) item.findViewById(R.id.textView_week)).getText().toString());
            assertEquals(new SimpleDateFormat("M-dd").format(day.getTime()), ((TextView) item.findViewById(R.id.textView_date)).getText().toString());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The first day starts selected. The next block checks that tapping another day moves this
        // background to it and gives the old one 0xFFEAEAEA.
        assertEquals(0xFFFC4E09, ((ColorDrawable) row(dates, 0).findViewById(R.id.relativelayout_date).getBackground()).getColor());

        tap(row(dates, 1));
        settle();
        assertEquals("2006 has no slots tomorrow", View.VISIBLE, act.findViewById(R.id.relativelayout_empty_view).getVisibility());
        // An empty day hides the time list with INVISIBLE, not GONE, while the empty view shows
        // instead.
        assertEquals(View.INVISIBLE, times.getVisibility());
        assertEquals(0xFFFC4E09, ((ColorDrawable) row(dates, 1).findViewById(R.id.relativelayout_date).getBackground()).getColor());
        assertEquals(0xFFEAEAEA, ((ColorDrawable) row(dates, 0).findViewById(R.id.relativelayout_date).getBackground()).getColor());

        tap(row(dates, 2));
        settle();
        assertEquals(View.VISIBLE, times.getVisibility());
        assertEquals(Arrays.asList("09:30", "10:00", "10:30", "11:00", "11:30", "12:00", "12:30", "13:00", "13:30", "14:00", "14:30", "15:00"),
                column(times, R.id.textView_choice_time));
        // A day whose times could not be had leaves the slots of day 2, and the date they book.
        ConnectivityManager net = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // The network is restored right after the tap. Only the check made during that tap sees no
        // connection, and its toast is already posted when the assertion reads it.
        shadowOf(net).setActiveNetworkInfo(null);
        tap(row(dates, 3));
        shadowOf(net).setActiveNetworkInfo(online);
        assertEquals("当前网络异常,请检查网络!", ShadowToast.getTextOfLatestToast());
        // Time row 1 is "10:00" in the list asserted above, so the intent carries the 10:00~10:25
        // slot on the day after tomorrow, not on the failed day 3.
        tap(row(times, 1));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(ReservationCourseAct.class.getName(), next.getComponent().getClassName());
        assertEquals(LocalDate.now().plusDays(2).toString(), next.getStringExtra("classScheduleDate"));
        assertEquals("10:00~10:25", next.getStringExtra("schoolTime"));
        assertEquals(11, next.getLongExtra("selectWorkHourId", 0));
        assertEquals(2006, next.getLongExtra("foreignTeacherId", 0));

        tap(act.findViewById(R.id.textView_information));
        // The card is read through getInstance after the tap. The last assertion then checks that
        // closing it clears its view field, so a later showing does not keep the old dialog's
        // views.
        TeacherInfoFragment card = TeacherInfoFragment.getInstance();
        assertEquals("Noah Davies", card.textView_teacher_name.getText().toString());
        tap(card.getDialog().findViewById(R.id.imageView_close));
        assertNull("the shared card lets the closed dialog's views go", card.textView_teacher_name);
    }

    @Test
    public void confirmingBooksTheClassAndClosesTheBookingPages() throws Exception {
        MainActivity main = login("student01", "abc123");
        final BookingTeacherAct act = bookTeacher(main, 0);
        final ReservationCourseAct confirm = confirmPage(act);
        // The spinner holds two levels. The second has no course to book, which the next block
        // uses to check the refusal.
        assertEquals(2, confirm.spinner_choice_lv.getAdapter().getCount());
        assertEquals("少儿英语一级", confirm.spinner_choice_lv.getSelectedItem());
        assertEquals("Unit 1 Lesson 4 Numbers", confirm.textView_choice_curse.getText().toString());

        confirm.spinner_choice_lv.setSelection(1);
        settle();
        assertEquals("没有可选择课程", confirm.textView_choice_curse.getText().toString());
        tap(confirm.button_confirm_reservation);
        settle();
        assertEquals("当前课程不可以预约", ShadowToast.getTextOfLatestToast());
        // A refused booking leaves the confirm page open, so the same page can be used again after
        // switching back to level 0.
        assertFalse(confirm.isFinishing());

        confirm.spinner_choice_lv.setSelection(0);
        settle();
        tap(confirm.button_confirm_reservation);
        // The booking reply comes back asynchronously, so the test polls until the confirm page
        // finishes before reading the toast.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return confirm.isFinishing();
            }
        });
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertTrue("the booking closes BookingTeacherAct too", act.isFinishing());

        tap(main.findViewById(R.id.ll_reservied_class_main_activity));
        settle();
        assertBooked(main, "上课时间：" + LocalDate.now().plusDays(2) + " 10:00", "Emma", "Unit 1 Lesson 4 Numbers");

        // Opening the same teacher again loads the slots afresh. The 10:00 slot on day 2 has to be
        // gone while 09:30 stays.
        BookingTeacherAct again = bookTeacher(main, 0);
        tap(row(again.recyclerView_reservation_teacher_date, 2));
        settle();
        List<String> times = column(again.recyclerView_choice_reservation_time, R.id.textView_choice_time);
        assertTrue(times.contains("09:30"));
        assertFalse("the booked slot is no longer offered", times.contains("10:00"));
    }

    @Test
    public void aLostConnectionShowsTheNetworkMessage() throws Exception {
        MainActivity main = login("student01", "abc123");
        BookingTeacherAct act = bookTeacher(main, 0);
        ReservationCourseAct confirm = confirmPage(act);
        // Every later step sends its own request. With the server down, each one (confirming,
        // changing the level, picking a day, opening the confirm page, opening a teacher) must
        // show the same network message.
        serverDown();
        tap(confirm.button_confirm_reservation);
        waitForToast("网络不给力,请稍后再试");
        assertFalse(confirm.isFinishing());
        confirm.spinner_choice_lv.setSelection(1);
        waitForToast("网络不给力,请稍后再试");
        // The confirm page did not finish, so BookingTeacherAct is still open and its lists can
        // still be tapped.
        tap(row(act.recyclerView_reservation_teacher_date, 1));
        waitForToast("网络不给力,请稍后再试");
        tap(row(act.recyclerView_choice_reservation_time, 1));
        open(act);
        waitForToast("网络不给力,请稍后再试");
        tap(row((RecyclerView) main.findViewById(R.id.rv_fragment_self_reserved_teacher_list), 0));
        open(main);
        waitForToast("网络不给力,请稍后再试");
    }

    @Test
    public void aStudentWithoutAPackageCanNotBook() throws Exception {
        MainActivity main = login("student03", "abc123");
        BookingTeacherAct act = bookTeacher(main, 0);
        ReservationCourseAct confirm = confirmPage(act);
        // A student without a package gets a placeholder entry in the level spinner instead of a
        // level, and confirming it is refused with the same message as a level with no course.
        assertEquals("没有套餐课程", confirm.spinner_choice_lv.getSelectedItem());
        tap(confirm.button_confirm_reservation);
        settle();
        assertEquals("当前课程不可以预约", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void aBookingFromTheCalendarNamesItsSlotAndATakenSlotIsRefused() throws Exception {
        MainActivity main = login("student01", "abc123");
        SelfReservedFragment tab = openSelfTab(main);
        tap(main.findViewById(R.id.tv_fragment_self_reserved_calender_mode));
        settle();
        tap(main.findViewById(R.id.iv_fragment_self_reserved_right_arrow));
        settle();
        tap(row((RecyclerView) tab.getChildFragmentManager().findFragmentById(R.id.fl_fragment_self_reserved_teacher_list).getView(), 2));
        settle();
        RecyclerView free = main.findViewById(R.id.rv_fragment_self_reserved_teacher_list);
        tap(row(free, 0));
        // Two confirm pages for the same free slot are opened before either is confirmed. The
        // first booking then takes the slot, and the second is refused with the taken-slot
        // message.
        final ReservationCourseAct first = (ReservationCourseAct) open(main);
        tap(row(free, 0));
        ReservationCourseAct second = (ReservationCourseAct) open(main);

        tap(first.button_confirm_reservation);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return first.isFinishing();
            }
        });
        tap(second.button_confirm_reservation);
        settle();
        assertEquals("该时间已被预约,请选择其他时间", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
        // The calendar path books tomorrow at 10:30 with Emma, which the booked tab must show
        // after the second page's refusal.
        assertBooked(main, "上课时间：" + LocalDate.now().plusDays(1) + " 10:30", "Emma", "Unit 1 Lesson 4 Numbers");
    }
}
