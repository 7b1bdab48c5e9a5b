/*
 * Robolectric tests of the home tab of the main screen. The first test logs in and builds a second
 * MainActivity. It runs that activity through pause, stop, restart, resume, pause, stop and saving
 * state, and only then lets the pending next-class answer arrive. It checks that a new class pane
 * still replaced the old one and that no network-failure toast showed. The second test logs in a
 * student with no booked class and waits for the trial video list. It checks that off Wi-Fi a tap
 * asks before playing, then switches the shadow network to Wi-Fi and checks that the next tap
 * opens the player at once.
 */
package com.velvevel.xuebang.page.main.home;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.VideoView;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.ClassesTestBase;
import com.velvevel.xuebang.page.main.MainActivity;
import com.velvevel.xuebang.page.main.reserved.detail.ReservedClassDetailFragment;
import com.velvevel.xuebang.page.main.videoplay.VideoPlayAcitivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab shows the next booked class as a pane, even when it answers after the student has left; with no
 * booked class it lists the trial videos, and off Wi-Fi a video asks first.
 */
public class HomeTest extends ClassesTestBase {

    /** Back in the app the home tab asks again; the answer comes after the student left again (state saved). */
    @Test
    public void theNextClassAnsweredAfterTheStudentLeftIsTaken() throws Exception {
        login("student01", "abc123");
        // setup() creates, starts and resumes a fresh MainActivity, whose home tab asks for the
        // next class again.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        HomePageFragment home =
                (HomePageFragment) again.get().getFragmentManager().findFragmentById(R.id.fl_main_activity_fragment);
        // The pane is kept before the lifecycle calls so the later lookup can be compared by
        // identity.
        Fragment pane = home.getChildFragmentManager().findFragmentById(R.id.fl_layout_home_page_fragment);
        // State is saved after the last stop, so the answer lands on a fragment manager whose
        // state is already saved.
        again.pause().stop().restart().resume().pause().stop().saveInstanceState(new Bundle());
        // Only now are pending tasks run, so the answer comes after the save.
        settle();
        Fragment answered = home.getChildFragmentManager().findFragmentById(R.id.fl_layout_home_page_fragment);
        // A different instance shows the late answer was applied rather than dropped.
        assertTrue(answered instanceof ReservedClassDetailFragment && answered != pane);
        // Other toasts may have appeared; only the failure message must not be the latest one.
        assertNotEquals("网络请求失败,请稍后再试!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trialVideosOpenThePlayerAskingFirstWhenNotOnWifi() throws Exception {
        // student02 has no booked class, so the tab lists trial videos instead of a pane.
        MainActivity main = login("student02", "abc123");
        final HomePageFragment home =
                (HomePageFragment) main.getFragmentManager().findFragmentById(R.id.fl_main_activity_fragment);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The list fills asynchronously; three bound rows means it has loaded.
                return home.rv_layout_home_page_fragment.getChildCount() == 3;
            }
        });
        assertNull("no class pane", home.getChildFragmentManager().findFragmentById(R.id.fl_layout_home_page_fragment));
        assertEquals("星光英语中心", home.tv_school_name_layout_home_page_fragment.getText().toString());
        RecyclerView list = home.rv_layout_home_page_fragment;
        assertTrue(texts(list).containsAll(Arrays.asList("少儿英语体验课：Hello!", "自然拼读体验课：A-E")));

        // Robolectric's default active network is not Wi-Fi, so this tap must ask first.
        tap(list.getChildAt(1));
        Dialog ask = dialog();
        assertEquals(Arrays.asList("当前无wifi，是否允许用流量播放", "取消", "允许"), texts(dialogView()));
        // Nothing is started before the student agrees.
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(dialogView(), "允许");
        assertFalse(ask.isShowing());
        Intent play = started(main, VideoPlayAcitivity.class);
        assertEquals("体验课程", play.getStringExtra("from"));
        // One URL, built from the test server's base URL.
        assertEquals(Arrays.asList(server.baseUrl() + "media/video.mp4"), play.getStringArrayListExtra("urllist"));

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected, available Wi-Fi network with subtype 0 becomes the active network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        tap(list.getChildAt(0));
        // Getting the same dialog back means no new dialog was created for this tap.
        assertEquals("on Wi-Fi it plays at once", ask, dialog());
        VideoPlayAcitivity player = (VideoPlayAcitivity) open(main);
        VideoView video = (VideoView) player.findViewById(R.id.videoview_activity_video_play);
        assertEquals(server.baseUrl() + "media/video.mp4", shadowOf(video).getVideoURIString());
        // With a single URL the part list is hidden.
        assertFalse("one video, no part list", player.findViewById(R.id.rv_activity_video_play).isShown());
    }
}
