// Stand-in for the meeting SDK's meeting service (com.android.zhumu), which is not available here.
// joinMeeting opens the app's us.zoom.sdk.MeetingActivity subclass named in the manifest.
package com.android.zhumu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.MeetingActivity;

public class ZmMeetingService {

    /** Meeting event reported once the meeting screen has been started. */
    private static final int MEETING_EVENT_CONNECTED = 1;

    private final List<ZmMeetingServiceListener> mListeners = new ArrayList<>();

    ZmMeetingService() {
    }

    public void addListener(ZmMeetingServiceListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(ZmMeetingServiceListener listener) {
        mListeners.remove(listener);
    }

    public int joinMeeting(Context context, String meetingNo, String displayName, String password,
                           ZmJoinMeetingOptions options) {
        Intent intent = new Intent(context, findMeetingActivity(context));
        intent.putExtra(MeetingActivity.EXTRA_MEETING_NO, meetingNo);
        intent.putExtra(MeetingActivity.EXTRA_DISPLAY_NAME, displayName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        for (ZmMeetingServiceListener listener : new ArrayList<>(mListeners)) {
            listener.onMeetingEvent(MEETING_EVENT_CONNECTED, 0, 0);
        }
        return 0;
    }

    /** The first activity of the app's manifest that extends MeetingActivity. */
    private static Class<?> findMeetingActivity(Context context) {
        ActivityInfo[] activities;
        try {
            activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (activities != null) {
            for (ActivityInfo info : activities) {
                try {
                    Class<?> cls = Class.forName(info.name, false, context.getClassLoader());
                    if (MeetingActivity.class.isAssignableFrom(cls)) {
                        return cls;
                    }
                } catch (ClassNotFoundException e) {
                    // A declared activity without a class cannot be the meeting screen.
                }
            }
        }
        throw new IllegalStateException("No MeetingActivity subclass is declared in the manifest");
    }
}
