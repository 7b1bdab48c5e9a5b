/*
 * Connects SetEmailDialog's email field and its two text buttons to their views. It also attaches
 * click listeners that call the dialog's dismiss for cancel and onClickConfirm for confirm. The
 * clicked views are kept in the fields view2131820768 and view2131820769 so that unbind can remove
 * their listeners as well as clearing the dialog's fields. Missing views or views of the wrong
 * type fail at bind time, and a second unbind throws.
 */
package com.velvevel.xuebang.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class SetEmailDialog_ViewBinding implements Unbinder {
  private SetEmailDialog target;

  private View view2131820768;

  private View view2131820769;

  @UiThread
  public SetEmailDialog_ViewBinding(SetEmailDialog target) {
    // The dialog window's decor view is used as the root in which the bound ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetEmailDialog_ViewBinding(final SetEmailDialog target, View source) {
    this.target = target;

    View view;
    target.et_setting_email_dialog = Utils.findRequiredViewAsType(source, R.id.et_setting_email_dialog, "field 'et_setting_email_dialog'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_setting_email_dialog_cancel, "field 'tv_setting_email_dialog_cancel' and method 'dismiss'");
    target.tv_setting_email_dialog_cancel = Utils.castView(view, R.id.tv_setting_email_dialog_cancel, "field 'tv_setting_email_dialog_cancel'", TextView.class);
    view2131820768 = view;
    // DebouncingOnClickListener ignores a further click on a bound view until the current one has
    // been handled, so a double tap cannot run dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_email_dialog_confirm, "field 'tv_setting_email_dialog_confirm' and method 'onClickConfirm'");
    target.tv_setting_email_dialog_confirm = Utils.castView(view, R.id.tv_setting_email_dialog_confirm, "field 'tv_setting_email_dialog_confirm'", TextView.class);
    view2131820769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetEmailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_setting_email_dialog = null;
    target.tv_setting_email_dialog_cancel = null;
    target.tv_setting_email_dialog_confirm = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the dialog after unbind.
    view2131820768.setOnClickListener(null);
    view2131820768 = null;
    view2131820769.setOnClickListener(null);
    view2131820769 = null;
  }
}
