/*
 * Ties a LoginActivity to its layout. It sets the username and password EditTexts, the
 * forgot-password TextView and the login Button, and points the forgot-password and login clicks
 * at the activity's one onClick. The activity must hold these four fields with the types cast
 * here.
 */
package com.velvevel.xuebang.page.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

/**
 * Binds the login form's fields and routes the forgot-password and login clicks to onClick;
 * unbind undoes both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View forgotView;
  private View loginView;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before
   * binding.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_login_activity_username = Utils.findRequiredViewAsType(source, R.id.et_login_activity_username, "field 'et_login_activity_username'", EditText.class);
    target.et_login_activity_password = Utils.findRequiredViewAsType(source, R.id.et_login_activity_password, "field 'et_login_activity_password'", EditText.class);
    // One lookup serves both as field and as click source; castView throws IllegalStateException
    // if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_login_activity_forgot, "field 'tv_login_activity_forgot' and method 'onClick'");
    target.tv_login_activity_forgot = Utils.castView(view, R.id.tv_login_activity_forgot, "field 'tv_login_activity_forgot'", TextView.class);
    forgotView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted reset runs, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_activity_login, "field 'btn_login_activity_login' and method 'onClick'");
    target.btn_login_activity_login = Utils.castView(view, R.id.btn_login_activity_login, "field 'btn_login_activity_login'", Button.class);
    loginView = view;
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
    LoginActivity target = this.target;
    // Calling unbind twice throws. The fields below are nulled so the activity keeps no views
    // after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_login_activity_username = null;
    target.et_login_activity_password = null;
    target.tv_login_activity_forgot = null;
    target.btn_login_activity_login = null;

    forgotView.setOnClickListener(null);
    forgotView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
