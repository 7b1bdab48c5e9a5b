/*
 * Fills a FeedbackFragment's confirm Button and feedback EditText from its view and sends confirm
 * clicks to the fragment's onClick. confirmView is kept only so unbind can take the listener off.
 */
package com.velvevel.xuebang.page.main.reserved;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

/**
 * Binds the feedback text and confirm button and routes the confirm click to onClick; unbind
 * undoes both.
 */
public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View confirmView;

  /**
   * There is no one-argument constructor here, so callers must pass the fragment's root view as
   * source.
   */
  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm_feedback_fragment, "field 'btn_confirm_feedback_fragment' and method 'onClick'");
    target.btn_confirm_feedback_fragment = Utils.castView(view, R.id.btn_confirm_feedback_fragment, "field 'btn_confirm_feedback_fragment'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field is bound last and has no listener. A missing id or a view that is not an
    // EditText throws IllegalStateException.
    target.et_feedback_fragment = Utils.findRequiredViewAsType(source, R.id.et_feedback_fragment, "field 'et_feedback_fragment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_confirm_feedback_fragment = null;
    target.et_feedback_fragment = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
