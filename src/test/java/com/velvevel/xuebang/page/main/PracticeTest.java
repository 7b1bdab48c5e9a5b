/*
 * Tests the everyday practice activity reached from the home tab: its date label, its web-view
 * text, a 3 s audio track played through Robolectric's MediaPlayer shadow, and a calendar popup
 * whose dotted days switch to another day. A shadow of SystemClock lets the activity's background
 * progress thread wait in real time, while the main looper keeps the paused clock. Each test calls
 * media first, so every player the activity creates lands in players and last() is the newest.
 * PRACTICES gives the expected dotted days and their text as offsets from TODAY, and each test
 * ends by waiting for the progress thread to stop.
 */
package com.velvevel.xuebang.page.main;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.velvevel.xuebang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily practice from the home tab's badge: the day's text and audio, the calendar of practice days. */
@Config(shadows = PracticeTest.DeviceSleep.class)
public class PracticeTest extends ClassesTestBase {

    /** On a device SystemClock.sleep waits; Robolectric's only moves its clock. The audio's progress thread waits. */
    @Implements(value = SystemClock.class, isInAndroidSdk = false)
    public static class DeviceSleep extends ShadowPausedSystemClock {
        /**
         * Calls on the main looper keep the paused clock, so looper time stays under the test's
         * control. Any other thread blocks for real, which lets the audio progress thread tick.
         */
        @Implementation
        protected static void sleep(long millis) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ShadowPausedSystemClock.sleep(millis);
            } else {
                try {
                    Thread.sleep(millis);
                } catch (InterruptedException e) {
                    // Thread.sleep clears the interrupt flag, so it is set again and the interrupt
                    // still reaches the progress thread.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Read once when the class loads, so every expectation in a run uses the same date.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /** The seed's practice days (offsets from today), each with a phrase of its text. */
    private static final Map<Integer, String> PRACTICES = new HashMap<>();

    static {
        // The offsets are 0, -2, -5, -35 and 3. Thirty-five days back always falls in an earlier
        // month; whether -2, -5 and 3 fall in the current month depends on today's date.
        PRACTICES.put(0, "favourite colour");
        PRACTICES.put(-2, "How old are you?");
        PRACTICES.put(-5, "Do you like cats?");
        PRACTICES.put(-35, "It's an apple.");
        PRACTICES.put(3, "Where is the ball?");
    }

    /**
     * Filled by the create listener that media installs; the last entry is the newest player the
     * activity made.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Test
    public void practiceShowsTheDaysTextPlaysItsAudioAndPicksDaysFromTheCalendar() throws Exception {
        // Passing false means a call in a wrong state throws in the test instead of reaching
        // onError.
        media(false);
        MainActivity main = login("student01", "abc123");
        View home = main.getFragmentManager().findFragmentById(R.id.fl_main_activity_fragment).getView();
        final View badge = home.findViewById(R.id.iv_is_have_practice);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return badge.isShown();
            }
        });
        tap(home.findViewById(R.id.rl_everyday_practice));
        assertEquals(View.INVISIBLE, badge.getVisibility());
        Intent started = shadowOf(main).peekNextStartedActivity();
        // The home tab passes today's date as "Time" and the audio address as "MediaUrl".
        assertEquals(TODAY.toString(), started.getStringExtra("Time"));
        assertEquals(server.baseUrl() + "media/audio.wav", started.getStringExtra("MediaUrl"));

        final EverydayPracticeAct practice = (EverydayPracticeAct) open(main);
        assertEquals(day(TODAY), text(practice, R.id.tv_data));
        assertTrue(page(practice).contains(PRACTICES.get(0)));
        // 3000 ms of audio, shown as minutes and seconds.
        assertEquals("0:03", text(practice, R.id.tv_total_time));
        final View play = practice.findViewById(R.id.iv_play);
        // Before any buffering update, the play button only answers with the loading toast.
        tap(play);
        assertEquals("数据正在加载中....", ShadowToast.getTextOfLatestToast());
        // A full buffering update is what lets the next tap start playback.
        buffered(last());
        tap(play);
        assertTrue(play.isSelected() && last().isPlaying());
        // The first wait sees the progress thread reach one second. The second sees playback end,
        // the button deselect and the time return to zero.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "0:01".equals(text(practice, R.id.tv_current_time));
            }
        });
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !play.isSelected() && "0:00".equals(text(practice, R.id.tv_current_time));
            }
        });

        tap(practice.findViewById(R.id.rl_date_time));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        MaterialCalendarView calendar =
                (MaterialCalendarView) popup.getContentView().findViewById(R.id.material_calendar);
        // The current month's dots are checked first, then the calendar steps back to the previous
        // month.
        marks(calendar, YearMonth.now());
        calendar.goToPrevious();
        TreeSet<LocalDate> marked = marks(calendar, YearMonth.now().minusMonths(1));
        // If no seed day falls in the previous month, the calendar returns to this month and the
        // earliest marked day there is picked. This month always holds today, so marked is never
        // empty after this.
        if (marked.isEmpty()) {
            calendar.goToNext();
            marked = marks(calendar, YearMonth.now());
        }
        final LocalDate pick = marked.first();
        MediaPlayer before = last();
        tap(days(calendar).get(pick));
        assertFalse(popup.isShowing());
        assertEquals(day(pick), text(practice, R.id.tv_data));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The pick's distance from today is the key into PRACTICES. For example, a pick
                // five days back reads offset -5 and expects that day's phrase on the page.
                return page(practice).contains(PRACTICES.get((int) (pick.toEpochDay() - TODAY.toEpochDay())))
                        && last().isPlaying() && play.isSelected();
            }
        });
        // Picking a day creates a new MediaPlayer instead of reusing the previous one.
        assertTrue("a new player for the day", before != last());

        tap(practice.findViewById(R.id.iv_back));
        assertTrue(practice.isFinishing());
        progressThreadEnds();
    }

    /**
     * A picked day that can't load (offline) leaves no player: the play button and the seek bar wait, and the next
     * day picked loads and plays.
     */
    @Test
    public void aPickedDayThatFailsToLoadLeavesTheControlsWaitingAndTheNextDayPlays() throws Exception {
        media(false);
        MainActivity main = login("student01", "abc123");
        // The badge is looked up through the activity, not through the home fragment's view.
        final View badge = main.findViewById(R.id.iv_is_have_practice);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return badge.isShown();
            }
        });
        tap(main.findViewById(R.id.rl_everyday_practice));
        final EverydayPracticeAct practice = (EverydayPracticeAct) open(main);
        final View play = practice.findViewById(R.id.iv_play);
        buffered(last());
        ConnectivityManager network = (ConnectivityManager) practice.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        MaterialCalendarView calendar = calendar(practice);
        // With no active network, the next pick fails its network check before anything loads.
        shadowOf(network).setActiveNetworkInfo(null);
        tap(days(calendar).get(marks(calendar, YearMonth.now()).first()));
        assertEquals("当前网络异常,请检查网络!", ShadowToast.getTextOfLatestToast());
        // The failed pick leaves no usable player: play gives the loading toast, and a tap in the
        // middle of the seek bar starts nothing.
        tap(play);
        assertEquals("数据正在加载中....", ShadowToast.getTextOfLatestToast());
        SeekBar bar = (SeekBar) practice.findViewById(R.id.sb_media_time_progress);
        long now = SystemClock.uptimeMillis();
        // A down and an up at half the bar's width, with the same time, form a tap on its middle.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 1, 0));
        assertFalse(play.isSelected());

        // Restoring the saved NetworkInfo brings the device back online. The popup closed with the
        // failed pick, so it is opened again.
        shadowOf(network).setActiveNetworkInfo(online);
        calendar = calendar(practice);
        final LocalDate pick = marks(calendar, YearMonth.now()).first();
        tap(days(calendar).get(pick));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return page(practice).contains(PRACTICES.get((int) (pick.toEpochDay() - TODAY.toEpochDay())))
                        && last().isPlaying() && play.isSelected();
            }
        });
        tap(practice.findViewById(R.id.iv_back));
        progressThreadEnds();
    }

    /** Opened without a day, it loads the latest practice day of the month that is not in the future. */
    @Test
    public void withoutTheDayFromHomeTheLatestPracticeNotInTheFutureIsLoaded() throws Exception {
        // Here a call in a wrong state reaches onError instead of throwing in the test.
        media(true);
        login("student01", "abc123");
        // The intent carries no "Time" extra.
        final EverydayPracticeAct practice = Robolectric.buildActivity(EverydayPracticeAct.class,
                new Intent(RuntimeEnvironment.getApplication(), EverydayPracticeAct.class)).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The latest practice day that is not in the future is today, offset 0.
                return page(practice).contains(PRACTICES.get(0));
            }
        });
        assertEquals(day(TODAY), text(practice, R.id.tv_data));
        // Back finishes the practice directly, with no confirmation.
        practice.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(practice.isFinishing());
        progressThreadEnds();
    }

    /**
     * Tells Robolectric's player about the stand-in's audio (3 s, ready at once) and keeps the players the activity
     * makes. With errorsAsOnDevice a call in a wrong state (start before any source) goes to onError as on a device,
     * where Robolectric's default would throw.
     */
    private void media(final boolean errorsAsOnDevice) {
        // The audio address maps to 3000 ms of media with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "media/audio.wav"),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The listener appends every player the activity creates to this test instance's list, and
        // turns on on-device error behaviour when asked.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                if (errorsAsOnDevice) {
                    shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
                }
                players.add(player);
            }
        });
    }

    /** Opens the calendar popup. */
    private static MaterialCalendarView calendar(EverydayPracticeAct practice) {
        // Tapping the date row opens the popup; the application's latest popup window holds the
        // calendar.
        tap(practice.findViewById(R.id.rl_date_time));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return (MaterialCalendarView) popup.getContentView().findViewById(R.id.material_calendar);
    }

    private MediaPlayer last() {
        // Throws if the activity has created no player yet.
        return players.get(players.size() - 1);
    }

    /** What the host's media framework reports once the stream is fully buffered. */
    private static void buffered(MediaPlayer player) throws Exception {
        // MediaPlayer keeps the listener in a private field, so it is read by reflection and
        // called directly with 100 percent.
        Field listener = MediaPlayer.class.getDeclaredField("mOnBufferingUpdateListener");
        listener.setAccessible(true);
        ((MediaPlayer.OnBufferingUpdateListener) listener.get(player)).onBufferingUpdate(player, 100);
    }

    private static String day(LocalDate date) {
        // Must match the activity's date label exactly, zero padding included.
        return date.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"));
    }

    private static String text(EverydayPracticeAct practice, int id) {
        return ((TextView) practice.findViewById(id)).getText().toString();
    }

    private static String page(EverydayPracticeAct practice) {
        // The last data loaded into the practice's WebView, or "" if nothing was loaded.
        return webPage(practice.findViewById(R.id.wb_everyday_practice));
    }

    /** Leaving the practice ends the thread that moves the audio's progress bar. */
    private static void progressThreadEnds() throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Looks for any live thread whose stack holds a frame of the activity's progress
                // runnable, named as it stands. The wait ends when no such thread remains.
                for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
                    for (StackTraceElement frame : stack) {
                        if (frame.getClassName().endsWith("EverydayPracticeAct$MeidaRunabl")) {
                            return false;
                        }
                    }
                }
                return true;
            }
        });
    }

    /** Waits until the calendar dots exactly the seed's practice days of the month, and returns them. */
    private static TreeSet<LocalDate> marks(final MaterialCalendarView calendar, final YearMonth month)
            throws Exception {
        // The expected days are the seed offsets whose dates fall in the given month.
        final TreeSet<LocalDate> expected = new TreeSet<>();
        for (int offset : PRACTICES.keySet()) {
            if (YearMonth.from(TODAY.plusDays(offset)).equals(month)) {
                expected.add(TODAY.plusDays(offset));
            }
        }
        // The dots are polled until they appear. The set must match exactly, so an extra dot or a
        // missing one keeps the wait going.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                TreeSet<LocalDate> dotted = new TreeSet<>();
                for (Map.Entry<LocalDate, TextView> cell : days(calendar).entrySet()) {
                    CharSequence label = cell.getValue().getText();
                    // Cells showing dates from a neighbouring month are ignored.
                    if (YearMonth.from(cell.getKey()).equals(month) && label instanceof Spanned
                            && ((Spanned) label).getSpans(0, label.length(), DotSpan.class).length > 0) {
                        dotted.add(cell.getKey());
                    }
                }
                return dotted.equals(expected);
            }
        });
        return expected;
    }

    /** The calendar's day cells that show a date of their own month (its DayView is not public). */
    private static Map<LocalDate, TextView> days(View view) throws Exception {
        Map<LocalDate, TextView> out = new TreeMap<>();
        // The class is matched by its simple name because it cannot be referenced. Only visible
        // cells count.
        if (view.getClass().getSimpleName().equals("DayView") && view.getVisibility() == View.VISIBLE) {
            // getMethod finds public methods only; setAccessible lets the method be invoked on the
            // non-public class.
            Method date = view.getClass().getMethod("getDate");
            date.setAccessible(true);
            CalendarDay day = (CalendarDay) date.invoke(view);
            // CalendarDay months start at zero here, hence the +1.
            out.put(LocalDate.of(day.getYear(), day.getMonth() + 1, day.getDay()), (TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // The TreeMap keeps the dates sorted, and merging each child's map collects every cell
            // in the subtree.
            out.putAll(days(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
