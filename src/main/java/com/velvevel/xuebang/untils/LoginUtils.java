/*
 * Handles session exit and update prompts. logout clears the global session fields and the saved
 * auto-login values, then replaces the current screen with LoginActivity. checkNewVersion compares
 * the installed versionCode with the version string in the global student info and offers an
 * update dialog when the server's value is higher.
 */
package com.velvevel.xuebang.untils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.constant.Value;
import com.velvevel.xuebang.page.login.LoginActivity;
import com.velvevel.xuebang.widget.CommonDialog;

public class LoginUtils {

    /**
     * Shared-preference keys for the auto-login flag and the saved credentials.
     */
    private static final String AUTO_LOGIN = "AUTO_LOGIN";
    private static final String AUTO_LOGIN_USERNAME = "AUTO_LOGIN_USERNAME";
    private static final String AUTO_LOGIN_PASSWORD = "AUTO_LOGIN_PASSWORD";

    /**
     * The credentials and flag are cleared before LoginActivity starts, so it cannot restore the
     * old session. finish() then removes the current screen from the back stack.
     */
    public static void logout(final Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        GloableParams.studentInfoBean = null;
        GloableParams.UID = "";
        SharedPreferencesUtil.saveBoolData(activity, AUTO_LOGIN, false);
        SharedPreferencesUtil.saveStringData(activity, AUTO_LOGIN_USERNAME, "");
        SharedPreferencesUtil.saveStringData(activity, AUTO_LOGIN_PASSWORD, "");
        activity.startActivity(intent);
        activity.finish();
    }

    public static void checkNewVersion(final Activity activity) {
        try {
            PackageInfo pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            int localVersion = pi.versionCode;
            // A null studentInfoBean or a non-numeric version throws; the exception is caught
            // below, so no dialog appears.
            int newVersionCode = Integer.parseInt(GloableParams.studentInfoBean.getAndroidVersion());
            // Example: installed 5 and server "6" shows the dialog; server "5" shows nothing.
            if (newVersionCode > localVersion) {
                new CommonDialog(activity).setContent("当前有新版本可用")
                        .setButton("下次再说", "立即更新")
                        .setListener(new CommonDialog.ButtonListener() {
                            @Override
                            public void onClickConfirm() {
                                // Confirm opens the URI constant from Value with ACTION_VIEW.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(Value.QQ_OPEN));
                                activity.startActivity(intent);
                            }

                            // Cancel takes no action here.
                            @Override
                            public void onClickCancel() {

                            }
                        }).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
