// Stand-in for the meeting SDK's entry point (com.android.zhumu.ZmSDK), which is not available
// here: initSDK always succeeds and the meeting service opens the app's own meeting screen.
package com.android.zhumu;

import android.content.Context;

public class ZmSDK {

    private static ZmSDK sInstance;

    private boolean mInitialized;
    private ZmMeetingService mMeetingService;

    public static synchronized ZmSDK getInstance() {
        if (sInstance == null) {
            sInstance = new ZmSDK();
        }
        return sInstance;
    }

    public void initSDK(Context context, String appKey, String appSecret, String webDomain,
                        ZmSDKInitializeListener listener) {
        if (mMeetingService == null) {
            mMeetingService = new ZmMeetingService();
        }
        mInitialized = true;
        listener.onZmSDKInitializeResult(0, 0);
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    /** Null until initSDK has run. */
    public ZmMeetingService getMeetingService() {
        return mInitialized ? mMeetingService : null;
    }
}
