/*
 * Converts a dp length to raw pixels using the display density. For example, 10dp at density 2
 * gives 20.
 */
package com.velvevel.xuebang.untils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Ui 相关工具类
 */
public class UiUtils {


    public static float getRawDpSize(Context ctx, float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                size, ctx.getResources().getDisplayMetrics());

    }
}
