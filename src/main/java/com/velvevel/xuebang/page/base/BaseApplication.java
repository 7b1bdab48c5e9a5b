/*
 * Application subclass that starts TalkingData and Bugly crash reporting when the process starts,
 * then publishes the application context and a shared Glide RequestOptions through static fields
 * for code that has no context of its own.
 */
package com.velvevel.xuebang.page.base;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.untils.ThirdpartyWidgetInitUtils;
import com.tencent.bugly.crashreport.CrashReport;

public class BaseApplication extends MultiDexApplication {

    /**
     * Null until onCreate runs; holds the application context, so it outlives every activity.
     */
    public static Context context;
    /**
     * Shared Glide settings: center crop, default_student_icon on error, high priority and no disk
     * cache, so an image no longer in memory is loaded from its source again.
     */
    public static RequestOptions options;
    @Override
    public void onCreate() {
        super.onCreate();
        ThirdpartyWidgetInitUtils.initTalkingData(this);

        //Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        //获得全局的上下文
        context = getApplicationContext();

        //初始化glide图片选项
        //加载错误图/占位图 ，以及图片缓存使用
        options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.default_student_icon)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

    }
}
