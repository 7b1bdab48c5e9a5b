/*
 * Robolectric test that reaches the replay of a finished class through the finished tab, its
 * detail page and a permission dialog, then builds the video player from the intent that was
 * started. It plays the part of the media framework through the VideoView shadow, setting a
 * duration and firing the prepared callback. It then checks the player's controls for pause, seek
 * and part switching, and checks that going back leaves no one-second tick queued.
 */
package com.velvevel.xuebang.page.main.videoplay;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.ClassesTestBase;
import com.velvevel.xuebang.page.main.MainActivity;
import com.velvevel.xuebang.page.main.finished.detail.FinishedClassDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video player, opened by a finished class's replay (two parts). */
public class VideoPlayTest extends ClassesTestBase {

    @Test
    public void replayPlaysPausesSeeksSwitchesPartsAndGoesBack() throws Exception {
        MainActivity main = login("student01", "abc123");
        // The finished tab is ready once its list shows exactly one class.
        RecyclerView finished = (RecyclerView) tab(main, R.id.ll_finished_class_main_activity,
                R.id.rv_finished_class_fragment, 1).getView().findViewById(R.id.rv_finished_class_fragment);
        tap(row(finished, "Phonics 3 Letters K-O"));
        tap(waitForFragment(main, R.id.fl_base_acitivity_bg, FinishedClassDetailFragment.class).getView(), "回放");
        tap(dialogView(), "允许");
        Intent replay = started(main, VideoPlayAcitivity.class);
        // Robolectric records the started intent but does not launch that activity, so the player
        // is built and run through its lifecycle here from that intent.
        ActivityController<VideoPlayAcitivity> screen = Robolectric.buildActivity(VideoPlayAcitivity.class, replay).setup();
        final VideoPlayAcitivity player = screen.get();
        VideoView video = player.videoview_activity_video_play;
        assertEquals(server.baseUrl() + "media/video.mp4", shadowOf(video).getVideoURIString());
        assertTrue("loading until prepared", dialog().isShowing());

        // What the host's media framework reports once the stream is ready: 2 minutes 5 seconds.
        ShadowVideoView host = shadowOf(video);
        host.setDuration(125000);
        // Nothing in the test plays media, so the duration is set on the shadow and the prepared
        // callback is fired by hand; 125000 ms is shown as 02:05 and also becomes the seek bar's
        // maximum.
        host.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertFalse(dialog().isShowing());
        assertEquals("02:05", player.tv_activity_video_play_total.getText().toString());
        assertEquals(125000, player.seekbar_activity_video_play.getMax());
        assertTrue(video.isPlaying() && player.rl_activity_video_controll.isShown());

        tap(player.iv_activity_video_play);
        assertTrue(!video.isPlaying() && player.iv_activity_video_play.isSelected());
        tap(player.iv_activity_video_play);
        assertTrue(video.isPlaying() && !player.iv_activity_video_play.isSelected());

        // Dragging to the middle of the track sets progress to about half of 125000 and seeks the
        // video there; 62.5 s is shown as 01:02, so the tick has to update the text to a value
        // starting with "01:".
        drag(player.seekbar_activity_video_play, 0.5f);
        assertEquals(player.seekbar_activity_video_play.getProgress(), video.getCurrentPosition());
        assertTrue(video.getCurrentPosition() > 50000);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return player.tv_activity_video_play_current.getText().toString().startsWith("01:");
            }
        });

        RecyclerView parts = player.rv_activity_video_play;
        assertTrue(parts.isShown());
        // The 播放中 label follows the part that is playing, so it moves after part 2 once that part
        // is tapped.
        assertEquals(Arrays.asList("part 1", "播放中", "part 2"), texts(parts));
        tap(row(parts, "part 2"));
        settle();
        assertEquals(Arrays.asList("part 1", "part 2", "播放中"), texts(parts));
        assertTrue(video.isPlaying());

        tap(player.getWindow().getDecorView(), "返回");
        assertTrue(player.isFinishing());
        screen.pause().stop().destroy();
        // mHandler is private, so it is read through reflection to check that no message with what
        // 1 is left queued after destroy.
        Field tick = VideoPlayAcitivity.class.getDeclaredField("mHandler");
        tick.setAccessible(true);
        assertFalse("the one-second tick ends with the screen", ((Handler) tick.get(player)).hasMessages(1));
    }

    /** A finger drags the seek bar's thumb to the fraction of its width. */
    private static void drag(SeekBar bar, float fraction) {
        // x lies inside the padded track; with a width of 200 and padding of 10 on each side, a
        // fraction of 0.5 gives 10 + 180 × 0.5 = 100.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }
}
