/*
 * Step two, which tests the speaker: one button plays a bundled raw sound and, when tapped during
 * playback, stops it, with its label following the state. A fresh MediaPlayer is made for each
 * play after the last one is released. "Next" moves to MicDetectionFragment and stops playback, as
 * does leaving the page.
 */
package com.velvevel.xuebang.page.main.detection;

import android.media.MediaPlayer;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.base.BaseFragment;
import com.tendcloud.tenddata.TCAgent;

public class SoundDetectionFragment extends BaseFragment {

    /**
     * Uses the same view id as the camera step's button, within this fragment's own layout.
     */
    @BindView(R.id.btn_camera_detection_fragment) Button btn_camera_detection_fragment;

    @Override
    protected void initRootView() {
        addContentView(R.layout.fragment_sound_detection);
    }

    @Override
    protected void init() {
        setTitle("设备检测 2/3");
        setDefaultLeftBackButton();
        setRightText("下一步");
    }

    @Override
    protected void rightRespond() {
        getFragmentEngine().replaceFragment(R.id.fl_base_acitivity_bg, new MicDetectionFragment());
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    /**
     * Kept between taps so the next tap can tell whether to stop or start.
     */
    private MediaPlayer mMediaPlayer;

    @OnClick(R.id.btn_camera_detection_fragment)
    protected void playSound(final Button btn) {

        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {

            // The stopped player is released only at the next play.
            mMediaPlayer.stop();
            btn.setText("播放");

        } else {

            // The player of the last playback (stopped or finished) goes first.
            if (mMediaPlayer != null) mMediaPlayer.release();
            mMediaPlayer = MediaPlayer.create(mActivity, R.raw.sound_test);
            mMediaPlayer.setVolume(1,1);
            mMediaPlayer.start();
            btn.setText("播放中...");


            // Natural end resets the label so the next tap starts again instead of stopping.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    btn.setText("播放");
                }
            });

        }

    }

    @Override
    protected void startStatisticsView() {
        TCAgent.onPageStart(mActivity, "设备检测-扬声器检测");
    }

    @Override
    protected void endStatisticsView() {
        if (mMediaPlayer != null)
            mMediaPlayer.stop();
        TCAgent.onPageEnd(mActivity, "设备检测-扬声器检测");
    }

}
