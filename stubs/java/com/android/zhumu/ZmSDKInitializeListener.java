// Stand-in for the meeting SDK's init callback (com.android.zhumu), which is not available here.
package com.android.zhumu;

public interface ZmSDKInitializeListener {
    /** errorCode 0 means the SDK is ready. */
    void onZmSDKInitializeResult(int errorCode, int internalErrorCode);
}
