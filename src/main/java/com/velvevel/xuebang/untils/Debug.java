/*
 * Wraps Android Log so that each argument is logged as its own entry under one tag, but only while
 * the DEBUG flag is true. Default tags are used when none is given.
 */
package com.velvevel.xuebang.untils;

import android.util.Log;

public class Debug {
    private static boolean DEBUG = false;

    public static void i(Object... msgs) {
        i("Log Info", msgs);
    }

    public static void i(String tag, Object... msgs) {
        if (DEBUG)
            for (Object msg : msgs) {
                Log.i(tag, msg.toString());
            }
    }

    public static void e(Object... msgs) {
        e("Log Error", msgs);
    }

    public static void e(String tag, Object... msgs) {
        if (DEBUG)
            for (Object msg : msgs) {
                Log.e(tag, msg.toString());
            }
    }

}
