package com.velvevel.xuebang.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast: a thin wrapper over android.widget.Toast with the same factory and calls.
 */
public class MToast {
    private final Toast mToast;

    private MToast(Toast toast) {
        mToast = toast;
    }

    public static MToast makeText(Context context, CharSequence text, int duration) {
        return new MToast(Toast.makeText(context, text, duration));
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        mToast.setGravity(gravity, xOffset, yOffset);
    }

    public void show() {
        mToast.show();
    }
}
