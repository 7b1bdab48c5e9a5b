/*
 * Connects an InitUserInfoFragment to its inflated view. It fills the birthday TextView field and
 * sends clicks on the area row, the birthday row and the confirm button to the fragment's single
 * onClick, which must tell them apart by view id. The three clicked views are kept here only so
 * unbind can take their listeners off.
 */
package com.velvevel.xuebang.page.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

/**
 * Binds the birthday text and routes the area, birthday and confirm clicks to onClick; unbind
 * undoes both.
 */
public class InitUserInfoFragment_ViewBinding implements Unbinder {
  private InitUserInfoFragment target;

  private View areaView;
  private View birthdayView;
  private View confirmView;

  /**
   * source must be the fragment's root view. A missing id or a view of the wrong type throws
   * IllegalStateException, and the message names the field or method given in the quoted text.
   */
  @UiThread
  public InitUserInfoFragment_ViewBinding(final InitUserInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tv_login_activity_birthday = Utils.findRequiredViewAsType(source, R.id.tv_login_activity_birthday, "field 'tv_login_activity_birthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_activity_area, "method 'onClick'");
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_activity_birthday, "method 'onClick'");
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_init_user_fragment_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InitUserInfoFragment target = this.target;
    // A second unbind throws rather than doing nothing. The target is cleared first, so the check
    // fails on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_login_activity_birthday = null;

    areaView.setOnClickListener(null);
    areaView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
