package com.velvevel.xuebang.untils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the app's activities so that they can be finished together on exit.
 */
public class ExitApplicationUtils {

    private static final ExitApplicationUtils INSTANCE = new ExitApplicationUtils();

    private final List<Activity> activityList = new ArrayList<>();

    private ExitApplicationUtils() {
    }

    public static ExitApplicationUtils getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Finishes and forgets every tracked activity of the class named className; activity is the
     * caller, which stays tracked and finishes itself.
     */
    public void removeActivity(Activity activity, String className) {
        Iterator<Activity> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            Activity tracked = iterator.next();
            if (tracked != activity && tracked.getClass().getName().equals(className)) {
                tracked.finish();
                iterator.remove();
            }
        }
    }

    public void exit() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }
}
