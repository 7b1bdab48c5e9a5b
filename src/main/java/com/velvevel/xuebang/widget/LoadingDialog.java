package com.velvevel.xuebang.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.velvevel.xuebang.R;

/**
 * Holds at most one loading dialog for the whole app; the state is static and guarded by the class
 * lock.
 */
public class LoadingDialog {
    private static Dialog mDialog;
    private static LoadingDialog loadingDialog;

    private LoadingDialog(){
    }

    public synchronized static void showLoading(final Activity act) {
        // A new call replaces any dialog still showing instead of stacking a second one.
        if (loadingDialog!=null){
            dismissLoading();
        }
        final LoadingDialog pending = loadingDialog = new LoadingDialog();

        // Dialogs must be built on the main thread, so calls from other threads post the work
        // there. A dismiss or a newer call before the posted work runs leaves it nothing to show.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            showDialog(act);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    synchronized (LoadingDialog.class) {
                        if (loadingDialog == pending)
                            showDialog(act);
                    }
                }
            });
        }
    }

    private static void showDialog(Activity act) {
        mDialog = new Dialog(act, R.style.DialogTransparent);
        mDialog.setContentView(R.layout.dialog_loading);
        mDialog.setCancelable(false);
        try {
            // A finishing activity has no usable window token to show a dialog on.
            if (!act.isFinishing())
                mDialog.show();
        } catch (WindowManager.BadTokenException e) {
            dismissLoading();
        }
    }

    public synchronized static void dismissLoading() {
        if (loadingDialog != null) {
            try {
                // Null while a show posted from another thread has not run yet.
                if (mDialog != null)
                    mDialog.dismiss();
                mDialog = null;
                loadingDialog = null;
            } catch (IllegalArgumentException e) {
                mDialog = null;
                loadingDialog = null;
            }
        }
    }
}
