/*
 * Step three, which tests the microphone: holding the button records AMR audio from the mic into
 * one fixed file in the external cache, and releasing stops it. startRecord and stopRecord share
 * the recorder, the two timestamps and the file path, and stopRecord returns the elapsed
 * milliseconds or 0 when nothing was recording. A recording over one second shows a play button
 * labelled with its length, which playSound replays through a fresh MediaPlayer. The "done" action
 * stores false under DO_FIRST_DETECTION and goes back, and leaving the page stops any playback.
 */
package com.velvevel.xuebang.page.main.detection;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.base.BaseFragment;
import com.velvevel.xuebang.untils.Debug;
import com.velvevel.xuebang.untils.SharedPreferencesUtil;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.io.IOException;

public class MicDetectionFragment extends BaseFragment {

    @BindView(R.id.btn_mic_detection_fragment) Button btn_mic_detection_fragment;
    @BindView(R.id.btn_mic_detection_fragment_play) Button btn_mic_detection_fragment_play;

    /**
     * Non-null only between a successful start and the following stop; stopRecord reads null as
     * "no recording" and returns 0.
     */
    private MediaRecorder mMediaRecorder;

    /**
     * Wall-clock milliseconds; endTime minus startTime is the hold time shown on the play button.
     */
    private long startTime;
    private long endTime;
    /**
     * The same path every time, so each recording overwrites the last; it stays null until the
     * first startRecord, and playSound then fails into its catch.
     */
    private String filePath;

    @Override
    protected void initRootView() {
        addContentView(R.layout.fragment_mic_detection);
    }

    @Override
    protected void init() {
        setTitle("设备检测 3/3");
        setDefaultLeftBackButton();
        setRightText("完成");

        // Pressing starts a recording and releasing (or a cancelled touch) stops it.
        btn_mic_detection_fragment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startRecord();
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // A failed start gives 0 here and changes nothing; exactly 1000 ms counts
                        // as too short.
                        long duration = stopRecord();
                        if (duration > 0) {
                            // Only recordings longer than 1000 ms can be replayed. The label is
                            // the whole seconds plus a quote mark, e.g. 2350 ms shows 2".
                            if (duration > 1000) {
                                btn_mic_detection_fragment_play.setVisibility(View.VISIBLE);
                                btn_mic_detection_fragment_play.setText(duration / 1000 + "\"");
                            } else {
                                btn_mic_detection_fragment_play.setVisibility(View.INVISIBLE);
                                showToast("时间太短啦");
                            }
                        }
                        break;
                }

                // Returning false leaves the touch unconsumed, so the button's own pressed-state
                // handling still runs.
                return false;

            }
        });

    }

    /**
     * The player of the latest playback, kept so a tap during playback is ignored and
     * endStatisticsView can stop it.
     */
    private MediaPlayer mMediaPlayer;

    @OnClick(R.id.btn_mic_detection_fragment_play)
    protected void playSound() {

        if (mMediaPlayer != null && mMediaPlayer.isPlaying())
            return;

        // For example 2", restored when playback ends or fails.
        final String savedLabel = btn_mic_detection_fragment_play.getText().toString();

        try {

            // MediaPlayer.create returns null when it cannot open the file. The next call then
            // throws, and the catch restores the label. The player of the last playback goes first.
            if (mMediaPlayer != null) mMediaPlayer.release();
            mMediaPlayer = MediaPlayer.create(mActivity, Uri.fromFile(new File(filePath)));
            mMediaPlayer.setVolume(1,1);
            mMediaPlayer.start();
            btn_mic_detection_fragment_play.setText("正在播放...");

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    btn_mic_detection_fragment_play.setText(savedLabel);
                }
            });

        }catch (Exception e) {

            btn_mic_detection_fragment_play.setText(savedLabel);
            Debug.e("MediaPlayer初始化失败 - path:" + filePath);

        }

    }

    @Override
    protected void rightRespond() {
        SharedPreferencesUtil.saveBoolData(mActivity, "DO_FIRST_DETECTION", false);
        back();
    }

    public void startRecord() {

        // After a normal stop the field is null, so each recording usually gets a new recorder.
        if (mMediaRecorder == null) {

            mMediaRecorder = new MediaRecorder();

        }

        try {

            //从麦克风源录音
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //设置输出格式
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            //设置音频编码
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            //设置录音文件输出路径
            filePath = mActivity.getExternalCacheDir().toString() + "/test_mic.amr";
            mMediaRecorder.setOutputFile(filePath);
            //设置最长录制时间
            mMediaRecorder.setMaxDuration(Integer.MAX_VALUE);
            mMediaRecorder.prepare();
            mMediaRecorder.start();

            // Set only after start succeeds; a failed start nulls the recorder, so the old value
            // is never used.
            startTime = System.currentTimeMillis();
            Debug.e("tester", "startTime" + startTime);

        } catch (IllegalStateException | IOException | NullPointerException e) {
            // No recording: the recorder goes, so the release reports none (duration 0).
            mMediaRecorder.release();
            mMediaRecorder = null;
            return;
        }

    }

    public long stopRecord() {

        if (mMediaRecorder == null) {
            return 0;
        }

        // Taken before stop so the duration counts the hold time, not the cost of stopping.
        endTime = System.currentTimeMillis();

        try {

            mMediaRecorder.stop();
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;

        } catch (RuntimeException e) {

            // MediaRecorder.stop throws when almost no audio was captured, as with a very short
            // tap; the recorder is still freed and the duration still returned, so the toast
            // appears.
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;

        }

        return endTime - startTime;

    }

    @Override
    protected void startStatisticsView() {
        TCAgent.onPageStart(mActivity, "设备检测-话筒检测");
    }

    @Override
    protected void endStatisticsView() {
        // Stops playback when the page is left; the player is released only by the next playSound.
        if (mMediaPlayer != null)
            mMediaPlayer.stop();
        TCAgent.onPageEnd(mActivity, "设备检测-话筒检测");
    }

}
