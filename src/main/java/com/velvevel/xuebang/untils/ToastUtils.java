package com.velvevel.xuebang.untils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * One Toast is shared, so a new message replaces the one showing instead of queueing behind
     * it.
     */
    private static Toast toast = null;

    /**
     * Toast通用方法
     *
     * @param context context
     * @param text    toast文本
     */
    public static void showShortToast(Context context, String text) {
        showShortToast(context, text, false);
    }

    /**
     * Toast通用方法
     *
     * @param context     context
     * @param msgResId    toast ResId
     */
    public static void showShortToast(Context context, int msgResId) {
        showShortToast(context, msgResId, false);
    }

    /**
     * Toast通用方法
     *
     * @param context           context
     * @param text              toast文本
     * @param onlyShowInDebug   只在debug模式下显示
     */
    public static void showShortToast(Context context, String text, boolean onlyShowInDebug) {
        // The toast shows only when onlyShowInDebug is false; passing true shows nothing.
        if (!onlyShowInDebug) {
            if (toast == null) {
                // Built from the application context because the shared instance outlives the
                // caller.
                toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            } else {
                toast.setText(text);
            }
            toast.show();
        }
    }

    /**
     * Toast通用方法
     *
     * @param context           context
     * @param msgResId          toast ResId
     * @param onlyShowInDebug   只在debug模式下显示
     */
    public static void showShortToast(Context context, int msgResId, boolean onlyShowInDebug) {
        // Same reuse rule as the text overload, with the text taken from the resource id.
        if (!onlyShowInDebug) {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), msgResId, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msgResId);
            }
            toast.show();
        }
    }

}
