/*
 * Walks the three device-check pages opened from the drawer, camera, then speaker, then
 * microphone, each reached by the top-right button of the one before. Robolectric shadows play
 * every device's part. The camera intent is answered by writing a PNG into the output it names,
 * and the media player is given durations for the test sound and the recording. Playback ends by
 * advancing the main looper's clock past those durations. The last page closes the flow and stores
 * that the first check is done.
 */
package com.velvevel.xuebang.page.main.detection;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.velvevel.xuebang.AppTestBase;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.MainActivity;
import com.velvevel.xuebang.untils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Camera, speaker and microphone pages from the drawer's 设备检测 item. */
public class DetectionTest extends AppTestBase {

    private static Fragment page(MainActivity main) {
        // Each check page replaces the one before in the same container, so this returns whichever
        // page is current.
        return main.getFragmentManager().findFragmentById(R.id.fl_base_acitivity_bg);
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same and the touch lands at (10, 10) inside the button,
        // which is enough for its touch listener.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    private static void idleFor(long millis) {
        // This advances the paused main looper's clock and runs the delayed tasks that fall due,
        // such as the player's completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void deviceCheckShowsThePhotoPlaysTheSoundAndRecords() throws Exception {
        final MainActivity main = login("student01", "abc123");
        // The shadow player is told the bundled sound lasts 2000 ms, so the 2100 ms idle below
        // passes its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + main.getPackageName() + "/" + R.raw.sound_test),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The recording is registered at 1500 ms under the same external-cache file the microphone
        // page records to, so the 1600 ms idle below passes its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, Uri.fromFile(new File(main.getExternalCacheDir(), "test_mic.amr"))),
                new ShadowMediaPlayer.MediaInfo(1500, 0));

        main.findViewById(R.id.ll_home_page_fragment_menu_detection).performClick();
        settle();
        final CameraDetectionFragment camera = (CameraDetectionFragment) page(main);
        assertTrue(texts(camera.getView()).contains("设备检测 1/3"));
        camera.btn_camera_detection_fragment.performClick();
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(111, capture.requestCode);
        // The camera app writes the photo to the output it was given, then answers.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("no file:// Uri leaves the app", "content", output.getScheme());
        // This assumes the content Uri's last segment names the target file in the external cache.
        FileOutputStream photo = new FileOutputStream(new File(main.getExternalCacheDir(), output.getLastPathSegment()));
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
        photo.close();
        // The result carries no data, so the page has to read the photo back from the output Uri
        // it supplied.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return camera.iv_camera_detection_fragment.getDrawable() != null;
            }
        });
        assertTrue(camera.iv_camera_detection_fragment.isShown());
        assertFalse(camera.btn_camera_detection_fragment.isShown());

        camera.getView().findViewById(R.id.ll_base_activity_top_right).performClick();
        settle();
        SoundDetectionFragment sound = (SoundDetectionFragment) page(main);
        assertTrue(texts(sound.getView()).contains("设备检测 2/3"));
        TextView play = sound.btn_camera_detection_fragment;
        play.performClick();
        assertEquals("播放中...", play.getText().toString());
        idleFor(2100);
        assertEquals("played to its end", "播放", play.getText().toString());

        sound.getView().findViewById(R.id.ll_base_activity_top_right).performClick();
        settle();
        MicDetectionFragment mic = (MicDetectionFragment) page(main);
        assertTrue(texts(mic.getView()).contains("设备检测 3/3"));
        TextView replay = mic.btn_mic_detection_fragment_play;
        touch(mic.btn_mic_detection_fragment, MotionEvent.ACTION_DOWN);
        // A 300 ms hold is rejected as too short, and the replay button stays hidden. The 1200 ms
        // hold below is accepted.
        Thread.sleep(300);
        touch(mic.btn_mic_detection_fragment, MotionEvent.ACTION_UP);
        assertEquals("时间太短啦", ShadowToast.getTextOfLatestToast());
        assertFalse(replay.isShown());
        touch(mic.btn_mic_detection_fragment, MotionEvent.ACTION_DOWN);
        // The recorder is a private field, so reflection is used to reach its shadow and check
        // that it is recording from the microphone.
        Field held = MicDetectionFragment.class.getDeclaredField("mMediaRecorder");
        held.setAccessible(true);
        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) held.get(mic));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        Thread.sleep(1200);
        touch(mic.btn_mic_detection_fragment, MotionEvent.ACTION_UP);
        assertTrue(replay.isShown());
        String length = replay.getText().toString();
        // The length is shown in whole seconds: a 1200 ms hold shows 1".
        assertEquals("whole seconds", "1\"", length);
        replay.performClick();
        assertEquals("正在播放...", replay.getText().toString());
        idleFor(1600);
        assertEquals(length, replay.getText().toString());

        mic.getView().findViewById(R.id.ll_base_activity_top_right).performClick();
        settle();
        assertFalse(mic.isAdded());
        // The stored flag defaults to true, so reading false proves that finishing the last page
        // wrote it.
        assertFalse(SharedPreferencesUtil.getBoolData(main, "DO_FIRST_DETECTION", true));
    }
}
