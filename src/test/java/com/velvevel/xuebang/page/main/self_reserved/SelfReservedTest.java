/*
 * Robolectric tests for the 自主约课 tab that log in, open the tab through the shared steps and drive
 * it as a user would, checking rows, toasts, dialogs and started activities against the test
 * server's data. Teacher mode is checked for paging, the filter drawer and the teacher card.
 * Calendar mode is checked for its seven-day strip, its 24-slot grid and the teachers free at a
 * picked slot. One test moves the JVM default time zone so that local time reads 14:15, and the
 * saved zone is put back after every test.
 */
package com.velvevel.xuebang.page.main.self_reserved;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.MainActivity;
import com.velvevel.xuebang.page.main.autonomously.BookingTeacherAct;
import com.velvevel.xuebang.page.main.autonomously.ReservationCourseAct;
import com.velvevel.xuebang.page.main.autonomously.TeacherInfoFragment;
import com.velvevel.xuebang.page.main.videoplay.VideoPlayAcitivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Teacher mode and calendar mode of the 自主约课 tab, and the rules they rest on. */
public class SelfReservedTest extends SelfReservedSteps {
    /**
     * Captured when the test instance is built, before any test body runs, so it holds the zone in
     * force before the test that moves it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * The default time zone is JVM-wide, so a zone left over from the date-strip test would shift
     * the dates and slots seen by any later test.
     */
    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void teacherModePagesFiltersAndShowsTheTeacherCard() throws Exception {
        // Every test starts from a fresh login; openSelfTab then waits for the first page of 20
        // teachers before returning.
        MainActivity main = login("student01", "abc123");
        SelfReservedFragment tab = openSelfTab(main);
        RecyclerView list = tab.rv_fragment_self_reserved_teacher_list;
        TextView right = main.findViewById(R.id.tv_base_activity_top_right);
        assertEquals("筛选", right.getText().toString());
        assertTrue(tab.tv_fragment_self_reserved_teacher_mode.isSelected());
        List<Integer> lit = new ArrayList<>();
        // Each call scrolls the row into view and measures it, so rows that are off screen can be
        // read too.
        for (int i = 0; i < 4; i++) lit.add(stars(row(list, i)));
        assertEquals("stars of teachers of level 5, 4, 3, 5", Arrays.asList(5, 4, 3, 5), lit);

        // Reaching row 19, the last of the first page, asks for the next page; the server has 25
        // teachers, so one load brings the total to 25 and shows the loading toast.
        list.smoothScrollToPosition(19);
        settle();
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("加载中...", ShadowToast.getTextOfLatestToast());
        list.smoothScrollToPosition(24);
        settle();
        assertEquals(25, list.getAdapter().getItemCount());
        // At row 24 there is nothing more to fetch, and the end toast is shown instead.
        assertEquals("已经到头了", ShadowToast.getTextOfLatestToast());
        // The count is taken after the end toast, so any later page request or repeated toast
        // would make it differ.
        int toasts = ShadowToast.shownToastCount();
        list.smoothScrollToPosition(0);
        settle();
        list.smoothScrollToPosition(24);
        settle();
        assertEquals("no more pages asked for after the end", toasts, ShadowToast.shownToastCount());

        tap(main.findViewById(R.id.ll_base_activity_top_right));
        // The drawer slides open through an animation, and it only counts as open once the
        // animation has run.
        animate(main.getWindow().getDecorView());
        assertTrue(tab.drawer_layout_fragment_self_reserved.isDrawerOpen(tab.ll_fragment_self_reserved_right));
        assertEquals(5, tab.rv_fragment_self_reserved_right_nationality_list.getAdapter().getItemCount());
        tap(tab.rb_fragment_self_reserved_female);
        tap(tab.rb_fragment_self_reserved_had);
        tap(tab.btn_fragment_self_reserved_comfirm);
        animate(main.getWindow().getDecorView());
        settle();
        assertFalse(tab.drawer_layout_fragment_self_reserved.isDrawerOpen(tab.ll_fragment_self_reserved_right));
        // column binds every adapter item, so this compares the whole filtered list and not just
        // the rows on screen.
        assertEquals(Arrays.asList("Emma Johnson", "Sophia Brown", "Ava Taylor"),
                column(list, R.id.tv_item_self_reserved_teacher_name));

        tap(row(list, 0).findViewById(R.id.iv_item_self_reserved_head_icon));
        settle();
        TeacherInfoFragment card = TeacherInfoFragment.getInstance();
        Dialog dialog = card.getDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        assertTrue(texts(content).containsAll(Arrays.asList("Emma Johnson", "美国", "2年", "少儿", "立即预约")));
        // The card's video image starts the player with a list of URLs; it must hold the test
        // server's video path.
        tap(dialog.findViewById(R.id.imageView_video_info));
        settle();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayAcitivity.class.getName(), video.getComponent().getClassName());
        assertEquals(Arrays.asList(server.baseUrl() + "media/video.mp4"), video.getStringArrayListExtra("urllist"));

        // The card is opened again from the first row before its booking button is tapped.
        tap(row(list, 0).findViewById(R.id.iv_item_self_reserved_head_icon));
        settle();
        tap(card.getDialog().findViewById(R.id.button_immediately_make_an_appointment));
        settle();
        // Booking dismisses the card and then starts the booking screen, which gets the whole
        // teacher as a parcelable; 2001 is that teacher's user id on the test server.
        assertFalse(card.isAdded());
        Intent booking = shadowOf(main).getNextStartedActivity();
        assertEquals(BookingTeacherAct.class.getName(), booking.getComponent().getClassName());
        assertEquals(2001, ((SelfReservedModel.TeacherListBean) booking.getParcelableExtra("TeacherListBean")).getUserId());
    }

    @Test
    public void calendarModeListsTheTeachersFreeAtASlot() throws Exception {
        MainActivity main = login("student01", "abc123");
        SelfReservedFragment tab = openSelfTab(main);
        tap(tab.tv_fragment_self_reserved_calender_mode);
        settle();
        assertTrue(tab.tv_fragment_self_reserved_calender_mode.isSelected());
        // In calendar mode the title's right-hand 筛选 text is cleared, so the filter is only
        // reachable in teacher mode.
        assertEquals("", ((TextView) main.findViewById(R.id.tv_base_activity_top_right)).getText().toString());
        assertTrue(tab.ll_fragment_self_reserved_date_list.isShown());
        RecyclerView dates = tab.rv_fragment_self_reserved_date_list;
        assertEquals(7, dates.getAdapter().getItemCount());
        // The slot grid is a child fragment placed over the teacher list; while it is visible, a
        // slot has not been chosen yet.
        Fragment slots = tab.getChildFragmentManager().findFragmentById(R.id.fl_fragment_self_reserved_teacher_list);
        assertTrue(slots.isVisible());
        RecyclerView grid = (RecyclerView) slots.getView();
        assertEquals(24, grid.getAdapter().getItemCount());

        // The right arrow moves the selection from today (row 0) to tomorrow (row 1); no slot of
        // tomorrow is too near, so all 24 are enabled.
        tap(tab.iv_fragment_self_reserved_right_arrow);
        settle();
        assertTrue(row(dates, 1).findViewById(R.id.ll_item_self_reserved).isSelected());
        for (View slot : rows(grid)) {
            assertTrue("every slot of tomorrow can be picked", ((ViewGroup) slot).getChildAt(0).isEnabled());
        }
        RecyclerView list = tab.rv_fragment_self_reserved_teacher_list;
        // Kept so the test can check that picking a slot gives the list a new adapter and does not
        // refill the old one.
        RecyclerView.Adapter before = list.getAdapter();
        tap(row(grid, 1));
        settle();
        assertFalse(slots.isVisible());
        assertTrue(list.getAdapter() != before);
        // Slot 1 is 10:00, and the picked time is written into the selected day's row of the
        // strip.
        assertEquals("10:00", ((TextView) row(dates, 1).findViewById(R.id.tv_item_self_reserved_time)).getText().toString());
        List<String> names = column(list, R.id.tv_item_self_reserved_teacher_name);
        assertEquals("Emma Johnson", names.get(0));
        // These three show that the list holds only teachers who work at 10:00 tomorrow and are
        // not already booked then.
        assertFalse("2002 is booked then", names.contains("Oliver Smith"));
        assertFalse("2006 is off tomorrow", names.contains("Noah Davies"));
        assertFalse("2003 starts at 13:00", names.contains("Sophia Brown"));

        tap(row(list, 0));
        ReservationCourseAct booking = (ReservationCourseAct) open(main);
        // The booking screen gets tomorrow's date as an ISO date string and the work-hour id of
        // the picked slot.
        assertEquals(LocalDate.now().plusDays(1).toString(), booking.getIntent().getStringExtra("classScheduleDate"));
        assertEquals(11, booking.getIntent().getLongExtra("selectWorkHourId", 0));
        assertTrue(texts(booking.getWindow().getDecorView()).containsAll(Arrays.asList("Emma Johnson", "10:00", "10:25")));
    }

    @Test
    public void filterSendsOnlyConfirmedChoices() throws Exception {
        // Each step of this test opens the drawer, changes choices and confirms or closes it, then
        // checks the list the server returned for the choices that were sent.
        MainActivity main = login("student01", "abc123");
        SelfReservedFragment tab = openSelfTab(main);
        View title = main.findViewById(R.id.ll_base_activity_top_right);
        View screen = main.getWindow().getDecorView();
        RecyclerView list = tab.rv_fragment_self_reserved_teacher_list;

        tap(title);
        animate(screen);
        // Row 0 of the nationality list is picked here, with male and never booked as the other
        // choices.
        tap(row(tab.rv_fragment_self_reserved_right_nationality_list, 0));
        tap(tab.rb_fragment_self_reserved_male);
        tap(tab.rb_fragment_self_reserved_never);
        tap(tab.btn_fragment_self_reserved_comfirm);
        animate(screen);
        settle();
        assertEquals("美国, men, never booked", Arrays.asList("Noah Davies", "Mason Scott"),
                column(list, R.id.tv_item_self_reserved_teacher_name));

        tap(title);
        animate(screen);
        tap(tab.rb_fragment_self_reserved_female);
        // Tapping the title again closes the drawer without 确定; the unconfirmed female choice must
        // be cleared, and the list must stay as it was.
        tap(title);
        animate(screen);
        settle();
        assertFalse("closing without 确定 drops the choice", tab.drawer_layout_fragment_self_reserved.isDrawerOpen(tab.ll_fragment_self_reserved_right));
        assertEquals(-1, tab.rg_fragment_self_reserved_gender.getCheckedRadioButtonId());
        assertEquals(Arrays.asList("Noah Davies", "Mason Scott"), column(list, R.id.tv_item_self_reserved_teacher_name));

        tap(title);
        animate(screen);
        tap(row(tab.rv_fragment_self_reserved_right_nationality_list, 1));
        tap(tab.rb_fragment_self_reserved_female);
        tap(tab.rb_fragment_self_reserved_had);
        tap(tab.btn_fragment_self_reserved_comfirm);
        animate(screen);
        settle();
        // A filter that matches no teacher leaves an empty list and shows the no-teacher toast; it
        // does not keep the previous rows.
        assertEquals("无可用教师", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());

        tap(title);
        animate(screen);
        tap(row(tab.rv_fragment_self_reserved_right_nationality_list, 1));
        tap(tab.rb_fragment_self_reserved_had);
        // 重置 clears the radio groups and nationality at once, but nothing is sent until 确定 is
        // tapped.
        tap(tab.btn_fragment_self_reserved_reset);
        assertEquals(-1, tab.rg_fragment_self_reserved_history.getCheckedRadioButtonId());
        tap(tab.btn_fragment_self_reserved_comfirm);
        animate(screen);
        settle();
        assertEquals("重置 then 确定 asks for every teacher", 20, list.getAdapter().getItemCount());
    }

    /** The tab opened offline: the nationalities and the dates never came. */
    @Test
    public void filterAndCalendarWithoutTheListsThatDidNotLoad() throws Exception {
        // The network is off only for the tab tap, so the requests made when the tab opens fail
        // while later requests go through.
        MainActivity main = login("student01", "abc123");
        ConnectivityManager net = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        tap(main.findViewById(R.id.ll_self_class_main_activity));
        shadowOf(net).setActiveNetworkInfo(online);
        SelfReservedFragment tab = (SelfReservedFragment) main.getFragmentManager().findFragmentById(R.id.fl_main_activity_fragment);
        tap(main.findViewById(R.id.ll_base_activity_top_right));
        animate(main.getWindow().getDecorView());
        // Confirming with no nationality list loaded still sends a request with no filter, which
        // brings back the first page of 20.
        tap(tab.btn_fragment_self_reserved_comfirm);
        animate(main.getWindow().getDecorView());
        settle();
        assertEquals("确定 asks for every teacher", 20, tab.rv_fragment_self_reserved_teacher_list.getAdapter().getItemCount());

        tap(tab.tv_fragment_self_reserved_calender_mode);
        settle();
        // With no dates loaded the right arrow has no day to select, so the slot grid stays shown.
        tap(tab.iv_fragment_self_reserved_right_arrow);
        assertTrue("no day to move to", tab.getChildFragmentManager().findFragmentById(R.id.fl_fragment_self_reserved_teacher_list).isVisible());
    }

    @Test
    public void dateStripDaysAndTodaysTooNearSlots() throws Exception {
        // In a zone where it is now 14:15, the slots up to 15:00 are within the hour.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The offset, in minutes, that makes local time 14:15, kept in the range -720 to 719. With
        // UTC at 06:00: 855 - 360 = 495, then (495 + 2160) % 1440 = 1215, and 1215 - 720 = 495,
        // which gives GMT+08:15. With UTC at 20:00: 855 - 1200 = -345, which stays negative under
        // Java's %, then (-345 + 2160) % 1440 = 375, and 375 - 720 = -345, which gives GMT-05:45.
        int offset = ((14 * 60 + 15 - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE)) % 1440 + 2160) % 1440 - 720;
        // The zone is set before login, so every Calendar and date the app builds reads the
        // shifted time.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
        MainActivity main = login("student01", "abc123");
        SelfReservedFragment tab = openSelfTab(main);
        tap(tab.tv_fragment_self_reserved_calender_mode);
        settle();
        RecyclerView dates = tab.rv_fragment_self_reserved_date_list;
        Fragment slots = tab.getChildFragmentManager().findFragmentById(R.id.fl_fragment_self_reserved_teacher_list);
        RecyclerView grid = (RecyclerView) slots.getView();
        List<View> days = rows(dates);
        assertEquals(7, days.size());
        // Day 0 of the strip is today in the shifted zone, and each following row is one day
        // later; weekday and month-day use the default locale's format.
        Calendar day = Calendar.getInstance();
        for (View row : days) {
            assertEquals(new SimpleDateFormat("E").format(day.getTime()), ((TextView) row.findViewById(R.id.tv_item_self_reserved_week)).getText().toString());
            assertEquals(new SimpleDateFormat("MM-dd").format(day.getTime()), ((TextView) row.findViewById(R.id.tv_item_self_reserved_day)).getText().toString());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The gap between the right edge of day 0 and the left edge of day 1 is the 1-pixel
        // divider.
        assertEquals("a 1 px vertical line between days", 1, row(dates, 1).getLeft() - row(dates, 0).getRight());

        tap(tab.iv_fragment_self_reserved_left_arrow);
        settle();
        assertTrue(row(dates, 0).findViewById(R.id.ll_item_self_reserved).isSelected());
        List<View> today = rows(grid);
        for (int i = 0; i < 24; i++) {
            // With local time 14:15, slots 0 to 11 are disabled because, as the comment above
            // says, they fall within the coming hour; slot 12 onwards is enabled.
            assertEquals("slot " + i + " today", i > 11, ((ViewGroup) today.get(i)).getChildAt(0).isEnabled());
        }
        RecyclerView.Adapter teachers = tab.rv_fragment_self_reserved_teacher_list.getAdapter();
        // Tapping a disabled slot must neither hide the grid nor give the teacher list a new
        // adapter.
        tap(row(grid, 11));
        settle();
        assertTrue("a too-near slot can't be picked", slots.isVisible());
        assertTrue(teachers == tab.rv_fragment_self_reserved_teacher_list.getAdapter());

        // Eight right taps from day 0 would pass the last of the seven days, so the selection must
        // stop at row 6.
        for (int i = 0; i < 8; i++) tap(tab.iv_fragment_self_reserved_right_arrow);
        settle();
        assertTrue(row(dates, 6).findViewById(R.id.ll_item_self_reserved).isSelected());
        tap(row(grid, 0));
        settle();
        assertFalse(slots.isVisible());
        assertEquals("09:30", ((TextView) row(dates, 6).findViewById(R.id.tv_item_self_reserved_time)).getText().toString());
        // Choosing another day clears the time picked on day 6 and shows the grid again for today,
        // where slot 0 is still too near.
        tap(row(dates, 0));
        settle();
        assertTrue("another day shows the slots again", slots.isVisible());
        assertEquals("", ((TextView) row(dates, 6).findViewById(R.id.tv_item_self_reserved_time)).getText().toString());
        assertFalse(((ViewGroup) row(grid, 0)).getChildAt(0).isEnabled());
    }

    /** The lit (yellow) stars of a teacher row, once its images have loaded. */
    private static int stars(View row) throws Exception {
        // Settles first so the star images have loaded before their pixels are read.
        settle();
        int lit = 0;
        for (int id : new int[]{R.id.iv_item_self_reserved_star_1, R.id.iv_item_self_reserved_star_2, R.id.iv_item_self_reserved_star_3, R.id.iv_item_self_reserved_star_4, R.id.iv_item_self_reserved_star_5}) {
            // One pixel near the top-left of each star's bitmap is compared with the lit colour;
            // the cast assumes every star drawable is a BitmapDrawable.
            lit += ((BitmapDrawable) ((ImageView) row.findViewById(id)).getDrawable()).getBitmap().getPixel(10, 10) == 0xFFFFC107 ? 1 : 0;
        }
        return lit;
    }
}
