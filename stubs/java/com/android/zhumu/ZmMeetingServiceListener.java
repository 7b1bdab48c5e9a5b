// Stand-in for the meeting SDK's meeting-event callback (com.android.zhumu), which is not available here.
package com.android.zhumu;

public interface ZmMeetingServiceListener {
    void onMeetingEvent(int meetingEvent, int errorCode, int internalErrorCode);
}
