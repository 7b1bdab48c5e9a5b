package com.velvevel.xuebang.page.main.videoplay;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.ClassesTestBase;
import com.velvevel.xuebang.page.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: the video player, opened by a finished class's replay (two parts). */
public class VideoPlayTest extends ClassesTestBase {

    @Test
    public void replayPlaysPausesSeeksSwitchesPartsAndGoesBack() throws Exception {
        final MainActivity main = login("student01", "abc123");
        RecyclerView finished = (RecyclerView) tab(main, R.id.ll_finished_class_main_activity, R.id.rv_finished_class_fragment, 1)
                .getView().findViewById(R.id.rv_finished_class_fragment);
        click(row(finished, "Phonics 3 Letters K-O"));
        tap(waitForFragment(main, R.id.fl_base_acitivity_bg, com.velvevel.xuebang.page.main.finished.detail.FinishedClassDetailFragment.class)
                .getView(), "回放");
        tap(dialog().getWindow().getDecorView(), "允许");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(main).peekNextStartedActivity() != null;
            }
        });
        final VideoPlayAcitivity player = (VideoPlayAcitivity) open(main);
        ShadowVideoView video = shadowOf(player.videoview_activity_video_play);
        assertEquals(server.baseUrl() + "media/video.mp4", video.getVideoURIString());
        assertTrue("loading until prepared", dialog().isShowing());

        video.setDuration(125000);
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertFalse(dialog().isShowing());
        assertEquals("02:05", player.tv_activity_video_play_total.getText().toString());
        assertTrue(player.videoview_activity_video_play.isPlaying() && player.rl_activity_video_controll.isShown());

        click(player.iv_activity_video_play);
        assertTrue(!player.videoview_activity_video_play.isPlaying() && player.iv_activity_video_play.isSelected());
        click(player.iv_activity_video_play);
        assertTrue(player.videoview_activity_video_play.isPlaying() && !player.iv_activity_video_play.isSelected());

        drag(player.seekbar_activity_video_play, 0.5f);
        assertEquals(player.seekbar_activity_video_play.getProgress(), player.videoview_activity_video_play.getCurrentPosition());
        assertTrue(player.videoview_activity_video_play.getCurrentPosition() > 50000);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return player.tv_activity_video_play_current.getText().toString().startsWith("01:");
            }
        });

        RecyclerView parts = player.rv_activity_video_play;
        assertTrue(parts.isShown());
        assertEquals(Arrays.asList("part 1", "播放中", "part 2"), texts(parts));
        click(row(parts, "part 2"));
        settle();
        assertEquals(Arrays.asList("part 1", "part 2", "播放中"), texts(parts));
        assertTrue(player.videoview_activity_video_play.isPlaying());

        tap(player.getWindow().getDecorView(), "返回");
        assertTrue(player.isFinishing());
    }

    /** A finger drags the seek bar's thumb to the fraction of its width. */
    private static void drag(SeekBar bar, float fraction) {
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }
}
