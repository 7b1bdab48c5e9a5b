/*
 * Connects ForgotPasswordFragment's annotated fields and click handler to views under a given
 * root; it is the class ButterKnife.bind in BaseFragment.onCreateView looks up for this fragment.
 * The constructor finds each id, fails with an error naming the field when a view is missing or of
 * the wrong type, and routes taps on both buttons to target.onClick. unbind reverses this: it
 * nulls the fields, drops both listeners and may run only once.
 */
package com.velvevel.xuebang.page.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private ForgotPasswordFragment target;

  /**
   * Kept so unbind can detach the listeners after the target's fields are nulled.
   */
  private View getCodeButtonView;
  private View confirmButtonView;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    target.et_fragment_forget_password_phone = Utils.findRequiredViewAsType(source, R.id.et_fragment_forget_password_phone, "field 'et_fragment_forget_password_phone'", EditText.class);
    target.et_fragment_forget_password_code = Utils.findRequiredViewAsType(source, R.id.et_fragment_forget_password_code, "field 'et_fragment_forget_password_code'", EditText.class);
    View view;
    // Fetched untyped first because the same view serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_fragment_forget_password_get_code, "field 'btn_fragment_forget_password_get_code' and method 'onClick'");
    target.btn_fragment_forget_password_get_code = Utils.castView(view, R.id.btn_fragment_forget_password_get_code, "field 'btn_fragment_forget_password_get_code'", Button.class);
    getCodeButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the previous one, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_fragment_forget_password = Utils.findRequiredViewAsType(source, R.id.et_fragment_forget_password, "field 'et_fragment_forget_password'", EditText.class);
    target.et_fragment_forget_password_again = Utils.findRequiredViewAsType(source, R.id.et_fragment_forget_password_again, "field 'et_fragment_forget_password_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_fragment_forget_password_comfirm, "field 'btn_fragment_forget_password_comfirm' and method 'onClick'");
    target.btn_fragment_forget_password_comfirm = Utils.castView(view, R.id.btn_fragment_forget_password_comfirm, "field 'btn_fragment_forget_password_comfirm'", Button.class);
    confirmButtonView = view;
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
    ForgotPasswordFragment target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_fragment_forget_password_phone = null;
    target.et_fragment_forget_password_code = null;
    target.btn_fragment_forget_password_get_code = null;
    target.et_fragment_forget_password = null;
    target.et_fragment_forget_password_again = null;
    target.btn_fragment_forget_password_comfirm = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners.
    getCodeButtonView.setOnClickListener(null);
    getCodeButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
