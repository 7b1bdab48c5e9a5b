/*
 * Links a SettingFragment to its view. The change-password row becomes a field and takes clicks,
 * while the email row and the exit button only take clicks and are known solely through the kept
 * references. All three clicks reach the fragment's one onClick, which must tell them apart by id.
 */
package com.velvevel.xuebang.page.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

/**
 * Binds the change-password row and routes its clicks and those of the email row and the exit
 * button to onClick; unbind undoes both.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View changePwdView;
  private View bindEmailView;
  private View exitView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_setting_fragment_change_pwd, "field 'll_setting_fragment_change_pwd' and method 'onClick'");
    target.ll_setting_fragment_change_pwd = Utils.castView(view, R.id.ll_setting_fragment_change_pwd, "field 'll_setting_fragment_change_pwd'", LinearLayout.class);
    changePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id keeps the spelling bing; it must match the layout as written.
    view = Utils.findRequiredView(source, R.id.ll_setting_fragment_bing_email, "method 'onClick'");
    bindEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exit button only needs to be a View here, since it is never cast.
    view = Utils.findRequiredView(source, R.id.btn_setting_fragment_bing_exit, "method 'onClick'");
    exitView = view;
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
    SettingFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the change-password field is nulled, as it is the sole field set on the fragment.
    target.ll_setting_fragment_change_pwd = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    changePwdView.setOnClickListener(null);
    changePwdView = null;
    bindEmailView.setOnClickListener(null);
    bindEmailView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
