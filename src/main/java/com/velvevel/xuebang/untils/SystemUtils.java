package com.velvevel.xuebang.untils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a web address or a phone number to the system's apps.
 */
public class SystemUtils {

    public static void jumpToSystemBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String number) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
