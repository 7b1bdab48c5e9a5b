/*
 * Meeting screen built on the Zoom SDK's MeetingActivity with its own layout. It clears
 * full-screen mode, forces landscape, removes panelTop2 and wires the iv and tv views to the leave
 * dialog and the participant list. The tabs1 bar hides 3 seconds after the last touch on view:
 * hideBar schedules a message, and the handler acts only on the newest one.
 */
package com.velvevel.xuebang.page.main;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.velvevel.xuebang.R;
import com.tendcloud.tenddata.TCAgent;

import us.zoom.sdk.MeetingActivity;

public class MyMeetingActivity extends MeetingActivity {

    /**
     * Latest hide message; older ones still arrive but no longer match it, so they are ignored.
     */
    private Message hide;
    /**
     * Example: touches at 0 s and 2 s queue hides for 3 s and 5 s. The first message no longer
     * equals hide, so the bar hides at 5 s.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // only the most recently scheduled hide message takes effect
            if (msg == hide && msg.what==1){
                findViewById(R.id.tabs1).setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    protected boolean isAlwaysFullScreen() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_meeting;
    }

    @Override
    protected boolean isSensorOrientationEnabled() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableFullScreenMode();
        findViewById(R.id.iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLeaveDialog();
            }
        });
        findViewById(R.id.tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showParticipants();
            }
        });
        ViewGroup parent = (ViewGroup)findViewById(R.id.panelTop2).getParent();
        parent.removeView(findViewById(R.id.panelTop2));
        // Landscape is requested only when it is not already set.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        hideBar();
        findViewById(R.id.view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    if (!findViewById(R.id.tabs1).isShown()) {
                        findViewById(R.id.tabs1).setVisibility(View.VISIBLE);
                    }
                    hideBar();
                }
                // Returning false leaves the touch unconsumed, so normal handling of it goes on.
                return false;
            }
        });
    }

    private void hideBar() {
        Message msg = new Message();
        msg.what = 1;
        hide = msg;
        mHandler.sendMessageDelayed(msg,3000);
    }


    private void disableFullScreenMode() {
        // With mask FLAG_FULLSCREEN and a value lacking that bit, setFlags clears full screen and
        // leaves the other flags alone.
        getWindow().setFlags(~WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the leave dialog instead of closing the meeting screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showLeaveDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLeaveDialog() {
        super.showLeaveDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "开始上课");
        // Turns off the transition animation on each resume.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "开始上课");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
