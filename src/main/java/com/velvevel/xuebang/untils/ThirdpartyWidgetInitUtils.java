/*
 * Starts the TalkingData analytics agent on the application context, with its own logging off and
 * uncaught-exception reporting on.
 */
package com.velvevel.xuebang.untils;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;
import com.velvevel.xuebang.constant.AppId;

public class ThirdpartyWidgetInitUtils {

    public static void initTalkingData(Context ctx) {
        TCAgent.LOG_ON = false;
        TCAgent.init(ctx.getApplicationContext(), AppId.talkingDataId, "1");
        TCAgent.setReportUncaughtExceptions(true);
    }
}
