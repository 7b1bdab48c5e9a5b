/*
 * Butter Knife wiring for an activity's notification list and its empty-state layout: the views
 * are put into the activity's fields on construction and cleared again on unbind. The one-argument
 * constructor searches the whole window, and unbind may run only once.
 */
package com.velvevel.xuebang.page.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class StudentNotificationActivity_ViewBinding implements Unbinder {
    private StudentNotificationActivity target;

    @UiThread
    public StudentNotificationActivity_ViewBinding(StudentNotificationActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentNotificationActivity_ViewBinding(StudentNotificationActivity target, View source) {
        this.target = target;

        target.recyclerView_studentNotification = Utils.findRequiredViewAsType(source, R.id.recyclerView_studentNotification, "field 'recyclerView_studentNotification'", RecyclerView.class);
        target.linearLayout_no_notification = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_notification, "field 'linearLayout_no_notification'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentNotificationActivity target = this.target;
        // A second unbind finds the target already cleared and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_studentNotification = null;
        target.linearLayout_no_notification = null;
    }
}
