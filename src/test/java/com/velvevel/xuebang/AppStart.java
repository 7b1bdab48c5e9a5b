package com.velvevel.xuebang;

import android.app.Activity;
import android.app.Fragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the backend stand-in, creates the application from the manifest, launches
 * its launcher activity in Robolectric and prints what the screen shows. Left out of the test run.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity activity = launch();

        System.out.println("backend stand-in: " + server.baseUrl());
        System.out.println("application:      " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("activity on top:  " + activity.getClass().getName());
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment.getClass().getName().startsWith("com.velvevel.")) {
                System.out.println("page shown:       " + fragment.getClass().getName());
            }
        }
        System.out.println("texts on screen:  " + texts(activity.getWindow().getDecorView()));
    }
}
