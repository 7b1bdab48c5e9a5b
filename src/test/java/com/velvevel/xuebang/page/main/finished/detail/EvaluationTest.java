/*
 * Robolectric tests of the screen where a student rates the teacher of a finished class, opened
 * from that class's detail page through 评价. Stars are set by sending touch events to each
 * RatingBarView, and every submit goes through the confirm dialog. The first test submits again
 * and again, checking that each try stops at the first bar still at zero stars and that the screen
 * stays open. The second rates all five bars, fills only one text and submits. It then reopens the
 * same order and checks that the stored stars and texts come back read-only. The bar order fixed
 * by bars() is the order the checks run in and the order of the texts that are compared.
 */
package com.velvevel.xuebang.page.main.finished.detail;

import android.app.Fragment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.ClassesTestBase;
import com.velvevel.xuebang.page.main.MainActivity;
import com.velvevel.xuebang.view.RatingBarView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rating of the teacher (评价): every bar needs stars, empty texts get the default for the stars, one submit. */
public class EvaluationTest extends ClassesTestBase {

    @Test
    public void submitAsksFirstAndStopsAtTheFirstBarLeftAtZeroStars() throws Exception {
        EvaluationOfTeachersActivity rating = openRating(login("student01", "abc123"));
        View screen = rating.getWindow().getDecorView();
        assertTrue(texts(screen).containsAll(Arrays.asList("评价", "互动能力", "课堂语速", "纠错", "时间管理", "讲课态度", "提交")));
        RatingBarView[] bars = bars(rating);
        for (RatingBarView bar : bars) {
            // Every bar starts at zero, so the first real submit must stop at the first bar.
            assertEquals(0, bar.getStarCount());
        }
        tap(screen, "提交");
        assertEquals(Arrays.asList("评价只能提交一次,确定要提交么?", "取消", "确定"), texts(dialogView()));
        tap(dialogView(), "取消");
        // The latest toast must be null, so nothing earlier in this test may have shown a toast.
        assertNull("cancel checks nothing", ShadowToast.getTextOfLatestToast());

        // One prompt per bar, in the same order as bars().
        String[] asks = {"请给老师的互动能力评分", "请给老师的课堂语速评分", "请给老师的纠错评分", "请给老师的时间管理评分",
                "请给老师的讲课态度评分"};
        // Trace: when i is 0 all bars are empty and the prompt names interaction, then bar 0 gets
        // 1 star. When i is 1, bar 0 is set and bar 1 is still empty, so its prompt shows. After
        // bar 4 gets 5 stars the loop ends without a final submit.
        for (int i = 0; i < bars.length; i++) {
            submit(rating);
            assertEquals(asks[i], ShadowToast.getTextOfLatestToast());
            assertFalse(rating.isFinishing());
            // Each bar gets a different count, from 1 to 5, which also checks that rate() lands on
            // the n-th star.
            rate(bars[i], 1 + i);
            assertEquals(1 + i, bars[i].getStarCount());
        }
    }

    @Test
    public void emptyTextsGetTheDefaultForTheirStarsAndTheRatingIsSubmittedOnce() throws Exception {
        MainActivity main = login("student01", "abc123");
        final EvaluationOfTeachersActivity rating = openRating(main);
        // Counts differ from bar to bar, so a default text chosen from the wrong bar would not
        // match.
        int[] stars = {3, 5, 1, 2, 4};
        for (int i = 0; i < stars.length; i++) {
            rate(bars(rating)[i], stars[i]);
        }
        // Only the interaction text is filled; the other four stay empty and must receive
        // defaults.
        rating.editText_interaction.setText("老师很有耐心");
        submit(rating);
        // The activity may finish only after submit's settle returns, so the test polls for it.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rating.isFinishing();
            }
        });

        // Same order again; the commit button going GONE shows the screen has loaded in its
        // submitted state.
        final EvaluationOfTeachersActivity again = openRating(main);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return again.button_commit.getVisibility() == View.GONE;
            }
        });
        for (int i = 0; i < stars.length; i++) {
            RatingBarView bar = bars(again)[i];
            assertEquals(stars[i], bar.getStarCount());
            // Tapping one star on a submitted bar must leave the stored count as it was.
            rate(bar, 1);
            assertEquals("read-only", stars[i], bar.getStarCount());
        }
        EditText[] texts = {again.editText_interaction, again.editText_speakingSpeed, again.editText_errorCorrection,
                again.editText_timeManagement, again.editText_feedbackAttitude};
        // The first text is kept as typed. The others are defaults picked by their stars: speaking
        // speed with 5, error correction with 1, time management with 2, feedback attitude with 4.
        String[] expected = {"老师很有耐心",
                "Speaks in proper speed, adjust the language and speed accordingly very positively.",
                "Either provides no feedback or always provides negative feedback and uses inappropriate language to "
                        + "correct the learners.",
                "Does not complete the PPT in 25 mins; Pays attention to giving time to teacher’s instruction, "
                        + "students’ practice and free time but doesn’t weigh the time well.",
                "Gives positive feedback at the end but does not give the students some advice to improve, and end "
                        + "the lesson with a normal smile."};
        for (int i = 0; i < texts.length; i++) {
            // After submitting, every text field is disabled as well as filled.
            assertFalse(texts[i].isEnabled());
            assertEquals(expected[i], texts[i].getText().toString());
        }
    }

    /** Finished tab, the class of 3 days ago (order 9004), 评价. */
    private static EvaluationOfTeachersActivity openRating(MainActivity main) throws Exception {
        // When the finished-class detail is already shown, as on the second open in a test, the
        // tab and row taps are skipped and only 评价 is tapped again.
        Fragment shown = main.getFragmentManager().findFragmentById(R.id.fl_base_acitivity_bg);
        if (!(shown instanceof FinishedClassDetailFragment)) {
            View tab = tab(main, R.id.ll_finished_class_main_activity, R.id.rv_finished_class_fragment, 1).getView();
            tap(row((RecyclerView) tab.findViewById(R.id.rv_finished_class_fragment), "Phonics 3 Letters K-O"));
        }
        tap(waitForFragment(main, R.id.fl_base_acitivity_bg, FinishedClassDetailFragment.class).getView(), "评价");
        // The orderId extra ties the opened screen to order 9004.
        EvaluationOfTeachersActivity rating = (EvaluationOfTeachersActivity) open(main);
        assertEquals("9004", rating.getIntent().getStringExtra("orderId"));
        return rating;
    }

    private static RatingBarView[] bars(EvaluationOfTeachersActivity rating) {
        // This order must match the prompts in the first test and the text fields in the second.
        return new RatingBarView[]{rating.ratingBar_interaction, rating.ratingBar_speakingSpeed,
                rating.ratingBar_errorCorrection, rating.ratingBar_timeManagement, rating.ratingBar_feedbackAttitude};
    }

    /**
     * Always confirms; the cancel path is tapped by hand where a test needs it.
     */
    private static void submit(EvaluationOfTeachersActivity rating) throws Exception {
        tap(rating.getWindow().getDecorView(), "提交");
        tap(dialogView(), "确定");
        // Lets the checks and the toast run before the caller reads the result.
        settle();
    }

    /** A finger on the bar's n-th star. */
    private static void rate(RatingBarView bar, int n) {
        // The inner width is split into five equal stars. For example, a width of 500 with no
        // padding gives stars of 100, so n = 3 gives x = 250, the middle of the third star.
        float star = (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 5f;
        float x = bar.getPaddingLeft() + star * (n - 0.5f);
        long now = SystemClock.uptimeMillis();
        // DOWN then UP at the same point, halfway down the bar, makes a tap rather than a drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }
}
