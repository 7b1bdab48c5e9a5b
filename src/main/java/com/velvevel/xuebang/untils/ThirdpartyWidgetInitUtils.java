package com.velvevel.xuebang.untils;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

public class ThirdpartyWidgetInitUtils {

    /**
     * Uses the application context so the SDK holds no reference to a short-lived activity.
     */
    public static void initTalkingData(Context ctx) {
        TCAgent.LOG_ON = false;
        TCAgent.init(ctx.getApplicationContext(), "YOUR_TALKINGDATA_APP_ID", "1");
        TCAgent.setReportUncaughtExceptions(true);
    }
}
