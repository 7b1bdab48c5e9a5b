// Stand-in for the analytics SDK (com.tendcloud.tenddata.TCAgent), which is not available here:
// page starts and ends (with the time on the page) go to the log when LOG_ON, and uncaught
// exceptions are logged before the previous handler gets them.
package com.tendcloud.tenddata;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TCAgent {

    private static final String TAG = "TCAgent";

    public static boolean LOG_ON = true;

    private static String sAppId;
    private static String sChannel;
    private static boolean sReportExceptions;
    private static boolean sHandlerInstalled;
    private static final Map<String, Long> sPageStarts = new HashMap<>();

    /**
     * Unlike the real analytics SDK, which starts a session and sends usage data to its service,
     * this stub's init only stores the app id and channel and writes them to the log; page and
     * exception calls here are likewise only logged.
     */
    public static void init(Context context, String appId, String channel) {
        sAppId = appId;
        sChannel = channel;
        if (LOG_ON) {
            Log.i(TAG, "init " + context.getPackageName() + " appId=" + appId + " channel=" + channel);
        }
    }

    public static synchronized void setReportUncaughtExceptions(boolean report) {
        sReportExceptions = report;
        if (report && !sHandlerInstalled) {
            sHandlerInstalled = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    if (sReportExceptions) {
                        Log.e(TAG, "uncaught exception in " + thread.getName() + " (appId=" + sAppId
                                + ", channel=" + sChannel + ")", throwable);
                    }
                    if (previous != null) {
                        previous.uncaughtException(thread, throwable);
                    }
                }
            });
        }
    }

    public static synchronized void onPageStart(Context context, String pageName) {
        sPageStarts.put(pageName, SystemClock.elapsedRealtime());
        if (LOG_ON) {
            Log.i(TAG, "page start: " + pageName + " (" + context.getClass().getSimpleName() + ")");
        }
    }

    public static synchronized void onPageEnd(Context context, String pageName) {
        Long start = sPageStarts.remove(pageName);
        if (LOG_ON) {
            Log.i(TAG, "page end: " + pageName + " (" + context.getClass().getSimpleName() + ")"
                    + (start == null ? "" : ", " + (SystemClock.elapsedRealtime() - start) + " ms"));
        }
    }
}
