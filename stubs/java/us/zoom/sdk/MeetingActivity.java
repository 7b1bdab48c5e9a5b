// Stand-in for the meeting SDK's meeting screen (us.zoom.sdk.MeetingActivity), which is not
// available here. The app subclasses it; ZmMeetingService.joinMeeting starts that subclass with
// the meeting number and the participant's display name as extras.
package us.zoom.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

public abstract class MeetingActivity extends Activity {

    public static final String EXTRA_MEETING_NO = "meeting_no";
    public static final String EXTRA_DISPLAY_NAME = "display_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isAlwaysFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isSensorOrientationEnabled()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        setContentView(getLayout());
    }

    /** The meeting screen's layout. */
    protected abstract int getLayout();

    protected boolean isAlwaysFullScreen() {
        return true;
    }

    protected boolean isSensorOrientationEnabled() {
        return true;
    }

    public void showLeaveDialog() {
        new AlertDialog.Builder(this)
                .setMessage("确定要离开会议吗？")
                .setPositiveButton("离开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Here leaving only finishes this activity, since the stub holds no
                        // meeting connection; the real SDK's meeting screen also leaves the
                        // meeting it is connected to.
                        finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void showParticipants() {
        new AlertDialog.Builder(this)
                .setTitle("参会者")
                .setItems(new String[]{getIntent().getStringExtra(EXTRA_DISPLAY_NAME)}, null)
                .setPositiveButton("确定", null)
                .show();
    }
}
