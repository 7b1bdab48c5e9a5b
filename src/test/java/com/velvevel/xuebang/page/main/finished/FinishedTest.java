/*
 * Checks the finished-classes tab and the detail page of one finished class. The tab filters its
 * list through year and month popups, starting at the newest month. From the detail page the tests
 * open the review web page, the replay (after a mobile-data prompt), the teacher's comments with
 * star ratings, and the rating activity. Class dates are computed relative to today, so the year
 * and month labels are derived the same way in the assertions. Failures are checked by the toast
 * each request shows when the server is down or has no data.
 */
package com.velvevel.xuebang.page.main.finished;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.ClassesTestBase;
import com.velvevel.xuebang.page.main.MainActivity;
import com.velvevel.xuebang.page.main.WebFragment;
import com.velvevel.xuebang.page.main.finished.detail.EvaluationOfTeachersActivity;
import com.velvevel.xuebang.page.main.finished.detail.FinishedClassDetailFragment;
import com.velvevel.xuebang.page.main.videoplay.VideoPlayAcitivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The finished-classes tab by year and month, and a finished class's review, replay, comments and rating. */
public class FinishedTest extends ClassesTestBase {

    @Test
    public void finishedClassOpensItsReviewReplayCommentsAndRating() throws Exception {
        MainActivity main = login("student01", "abc123");
        tap(row(finished(main).mRecyclerView, "Phonics 3 Letters K-O"));
        View page = waitForFragment(main, R.id.fl_base_acitivity_bg, FinishedClassDetailFragment.class).getView();
        assertTrue(texts(page).containsAll(
                Arrays.asList("详情", "评价", "Liam Wilson", "Phonics 3 Letters K-O", "课后复习", "外教评语", "回放")));

        tap(page.findViewById(R.id.ll_class_detail_fragment_left_btn));
        WebFragment review = waitForFragment(main, R.id.fl_base_acitivity_bg, WebFragment.class);
        assertTrue(texts(review.getView()).contains("课后复习"));
        // The review page must render the HTML the server sent for this class.
        assertTrue(webPage(review.getView()).contains("<h3>Review K-O</h3><p>Read: log, mom, not.</p>"));
        tap(review.getView().findViewById(R.id.relativelayout_base_activity_top_left));
        settle();

        tap(page.findViewById(R.id.ll_class_detail_fragment_replay));
        assertEquals(Arrays.asList("当前无wifi，是否允许用流量播放", "取消", "允许"), texts(dialogView()));
        tap(dialogView(), "允许");
        Intent replay = started(main, VideoPlayAcitivity.class);
        assertEquals("课后复习", replay.getStringExtra("from"));
        // The replay is started with both URLs of this class.
        assertEquals(2, replay.getStringArrayListExtra("urllist").size());

        tap(page.findViewById(R.id.ll_class_detail_fragment_right_btn));
        final TeacherFeedbackFragment comments =
                waitForFragment(main, R.id.fl_base_acitivity_bg, TeacherFeedbackFragment.class);
        // The comments arrive asynchronously, so the test polls for the pronunciation text before
        // reading the other fields.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return texts(comments.getView()).contains("Clear vowels; work on the k sound.");
            }
        });
        assertEquals("Uses full sentences most of the time.",
                comments.tv_fragment_teacher_feedback_grammer_content.getText().toString());
        assertEquals("stars of 流利度, 配合度, 发音, 语法, 词汇", Arrays.asList(5, 4, 3, 2, 1),
                Arrays.asList(stars(comments, "smooth"), stars(comments, "cooperation"), stars(comments, "sound"),
                        stars(comments, "grammer"), stars(comments, "word")));
        tap(comments.getView().findViewById(R.id.relativelayout_base_activity_top_left));
        settle();
        assertFalse(comments.isAdded());

        tap(page, "评价");
        // The order id passed to the rating page is the id of the class whose date is class9004
        // below.
        assertEquals("9004", started(main, EvaluationOfTeachersActivity.class).getStringExtra("orderId"));
    }

    /** The newest month is shown first; a year shows its newest month; a month shows its classes. */
    @Test
    public void yearAndMonthPopupsFilterTheList() throws Exception {
        LocalDate class9004 = LocalDate.now().minusDays(3);
        LocalDate class9005 = LocalDate.now().minusDays(40);
        // Classes lie 3, 40 and 400 days back. The 400-day class always falls in an earlier year
        // than the 3-day one, while the 40-day class may share its year. Picking that year and
        // then its month works in both cases.
        LocalDate class9006 = LocalDate.now().minusDays(400);
        FinishedClassFragment tab = finished(login("student01", "abc123"));
        assertEquals(class9004.getYear() + "年", tab.tv_finished_class_fragment_year.getText().toString());
        assertEquals(String.format("%02d月", class9004.getMonthValue()),
                tab.tv_finished_class_fragment_month.getText().toString());
        assertTrue(texts(tab.mRecyclerView).containsAll(Arrays.asList("Liam", "Phonics 3 Letters K-O", "一对一")));

        // Choosing the oldest year must leave exactly that year's class, because a year shows only
        // its newest month.
        pick(tab.tv_finished_class_fragment_year, class9006.getYear() + "年");
        shows(tab, "Phonics 1 Letters A-E");
        pick(tab.tv_finished_class_fragment_year, class9005.getYear() + "年");
        pick(tab.tv_finished_class_fragment_month, String.format("%02d月", class9005.getMonthValue()));
        shows(tab, "Phonics 2 Letters F-J");
        // This row is labelled as a small-group class, where the newest class is one-to-one.
        assertTrue(texts(tab.mRecyclerView).contains("小班课"));
    }

    @Test
    public void noFinishedClassShowsTheServersMessage() throws Exception {
        // A student with no finished classes gets the server's message as a toast. Polling waits
        // for that reply.
        tap(login("student03", "abc123").findViewById(R.id.ll_finished_class_main_activity));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "暂无已完成的课程".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void aLostConnectionShowsTheNetworkMessage() throws Exception {
        MainActivity main = login("student01", "abc123");
        FinishedClassFragment tab = finished(main);
        tap(row(tab.mRecyclerView, "Phonics 3 Letters K-O"));
        View page = waitForFragment(main, R.id.fl_base_acitivity_bg, FinishedClassDetailFragment.class).getView();
        // The detail page was loaded before the server went down. Every later request (review,
        // replay, comments, a new year, the home tab, the finished tab) must then show the network
        // message.
        serverDown();
        tap(page.findViewById(R.id.ll_class_detail_fragment_left_btn));
        waitForToast("网络不给力,请稍后再试");
        tap(page.findViewById(R.id.ll_class_detail_fragment_replay));
        tap(dialogView(), "允许");
        waitForToast("网络不给力,请稍后再试");
        tap(page.findViewById(R.id.ll_class_detail_fragment_right_btn));
        waitForToast("网络不给力,请稍后再试");
        pick(tab.tv_finished_class_fragment_year, LocalDate.now().minusDays(400).getYear() + "年");
        waitForToast("网络不给力,请稍后再试");
        tap(main.findViewById(R.id.ll_main_page_main_activity));
        waitForToast("网络不给力,请稍后再试");
        tap(main.findViewById(R.id.ll_finished_class_main_activity));
        waitForToast("网络不给力,请稍后再试");
    }

    private static FinishedClassFragment finished(MainActivity main) throws Exception {
        return (FinishedClassFragment) tab(main, R.id.ll_finished_class_main_activity,
                R.id.rv_finished_class_fragment, 1);
    }

    /** Opens the label's popup and taps the row with the text (the popup ignores a second tap within 500 ms). */
    private static void pick(TextView label, String text) throws Exception {
        // Waiting 600 ms clears the popup's 500 ms guard, even when picks run back to back as for
        // the year and then the month.
        Thread.sleep(600);
        tap(label);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing() && label.isSelected());
        // The looper runs before a row is tapped, so the popup's rows are laid out.
        settle();
        tap(popup.getContentView(), text);
        // Tapping a row must both close the popup and copy the row's text into the label.
        assertFalse(popup.isShowing());
        assertEquals(text, label.getText().toString());
    }

    private static void shows(final FinishedClassFragment tab, final String title) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Requiring exactly one row checks that the filter leaves only this class, not
                // merely that the class is present.
                return tab.mRecyclerView.getChildCount() == 1 && texts(tab.mRecyclerView).contains(title);
            }
        });
    }

    /** The selected stars of a row of the teacher's comments. */
    private static int stars(TeacherFeedbackFragment comments, String row) {
        int selected = 0;
        // The five star views are found by name, suffixed 1 to 5. Their selected flags are
        // counted, so a row with stars 1 to 3 selected gives 3.
        for (int i = 1; i <= 5; i++) {
            String name = "iv_fragment_teacher_feedback_" + row + "_" + i;
            int id = comments.getResources().getIdentifier(name, "id", comments.getActivity().getPackageName());
            selected += comments.getView().findViewById(id).isSelected() ? 1 : 0;
        }
        return selected;
    }
}
