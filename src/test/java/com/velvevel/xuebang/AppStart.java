package com.velvevel.xuebang;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the backend stand-in, creates the application from the manifest, launches
 * its launcher activity in Robolectric and prints what the screen shows. Left out of the test run.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        settle();

        System.out.println("backend stand-in: " + server.baseUrl());
        System.out.println("application:      " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("activity on top:  " + activity.getClass().getName());
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            System.out.println("page shown:       " + fragment.getClass().getName());
        }
        System.out.println("texts on screen:  " + texts(activity.getWindow().getDecorView()));
    }
}
