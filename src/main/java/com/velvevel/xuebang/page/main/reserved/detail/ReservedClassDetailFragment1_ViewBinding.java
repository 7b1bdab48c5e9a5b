/*
 * Connects ReservedClassDetailFragment1's view fields and its onClick handler to a view tree under
 * ButterKnife's Unbinder contract. The constructor looks up each required view by id in source,
 * casts it to the field's type and stores it on target; three views also get a
 * DebouncingOnClickListener that forwards the tap to target.onClick. Those three views are kept
 * here so unbind can detach their listeners. unbind clears every field it set and may run only
 * once, since a second call finds target null and throws.
 */
package com.velvevel.xuebang.page.main.reserved.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.view.RoundImageView;

public class ReservedClassDetailFragment1_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it as the marker that the bindings are
   * still live.
   */
  private ReservedClassDetailFragment1 target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View ivClassDetailFragmentClassDetailView;

  private View llClassDetailFragmentRightBtnView;

  /**
   * The left button is bound for its click only; the fragment has no field for it.
   */
  private View llClassDetailFragmentLeftBtnView;

  @UiThread
  public ReservedClassDetailFragment1_ViewBinding(final ReservedClassDetailFragment1 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or of
    // another type, so layout ids and field types must stay in step.
    target.iv_class_detail_fragment_teacher_icon = Utils.findRequiredViewAsType(source, R.id.iv_class_detail_fragment_teacher_icon, "field 'iv_class_detail_fragment_teacher_icon'", RoundImageView.class);
    target.tv_class_detail_fragment_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_fragment_teacher_name, "field 'tv_class_detail_fragment_teacher_name'", TextView.class);
    target.tv_class_detail_fragment_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_fragment_class_name, "field 'tv_class_detail_fragment_class_name'", TextView.class);
    target.tv_class_detail_fragment_class_time = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_fragment_class_time, "field 'tv_class_detail_fragment_class_time'", TextView.class);
    target.tv_class_detail_fragment_class_detail = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_fragment_class_detail, "field 'tv_class_detail_fragment_class_detail'", TextView.class);
    target.tv_class_detail_fragment_left_btn = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_fragment_left_btn, "field 'tv_class_detail_fragment_left_btn'", TextView.class);
    target.tv_class_detail_fragment_right_btn = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_fragment_right_btn, "field 'tv_class_detail_fragment_right_btn'", TextView.class);
    target.iv_class_detail_fragment_left_btn = Utils.findRequiredViewAsType(source, R.id.iv_class_detail_fragment_left_btn, "field 'iv_class_detail_fragment_left_btn'", ImageView.class);
    target.sv_class_detail_fragment = Utils.findRequiredViewAsType(source, R.id.sv_class_detail_fragment, "field 'sv_class_detail_fragment'", ScrollView.class);
    target.ll_class_detail_fragment_class_detail = Utils.findRequiredViewAsType(source, R.id.ll_class_detail_fragment_class_detail, "field 'll_class_detail_fragment_class_detail'", LinearLayout.class);
    target.rl_class_detail_fragment_top = Utils.findRequiredViewAsType(source, R.id.rl_class_detail_fragment_top, "field 'rl_class_detail_fragment_top'", RelativeLayout.class);
    target.ll_class_detail_fragment_class_buttons = Utils.findRequiredViewAsType(source, R.id.ll_class_detail_fragment_class_buttons, "field 'll_class_detail_fragment_class_buttons'", LinearLayout.class);
    // Found and cast in two steps because this view is both a field and a click source; the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_class_detail_fragment_class_detail, "field 'iv_class_detail_fragment_class_detail' and method 'onClick'");
    target.iv_class_detail_fragment_class_detail = Utils.castView(view, R.id.iv_class_detail_fragment_class_detail, "field 'iv_class_detail_fragment_class_detail'", ImageView.class);
    ivClassDetailFragmentClassDetailView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_detail_fragment_right_btn, "field 'll_class_detail_fragment_right_btn' and method 'onClick'");
    target.ll_class_detail_fragment_right_btn = Utils.castView(view, R.id.ll_class_detail_fragment_right_btn, "field 'll_class_detail_fragment_right_btn'", LinearLayout.class);
    llClassDetailFragmentRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click route is set up here, with no field assignment.
    view = Utils.findRequiredView(source, R.id.ll_class_detail_fragment_left_btn, "method 'onClick'");
    llClassDetailFragmentLeftBtnView = view;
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
    ReservedClassDetailFragment1 target = this.target;
    // A second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so this object cannot be reused.
    this.target = null;

    // Every field the constructor assigned is nulled, so the fragment holds no views after unbind.
    target.iv_class_detail_fragment_teacher_icon = null;
    target.tv_class_detail_fragment_teacher_name = null;
    target.tv_class_detail_fragment_class_name = null;
    target.tv_class_detail_fragment_class_time = null;
    target.tv_class_detail_fragment_class_detail = null;
    target.tv_class_detail_fragment_left_btn = null;
    target.tv_class_detail_fragment_right_btn = null;
    target.iv_class_detail_fragment_left_btn = null;
    target.sv_class_detail_fragment = null;
    target.ll_class_detail_fragment_class_detail = null;
    target.rl_class_detail_fragment_top = null;
    target.ll_class_detail_fragment_class_buttons = null;
    target.iv_class_detail_fragment_class_detail = null;
    target.ll_class_detail_fragment_right_btn = null;

    // Listeners are removed so the views no longer call back into the fragment.
    ivClassDetailFragmentClassDetailView.setOnClickListener(null);
    ivClassDetailFragmentClassDetailView = null;
    llClassDetailFragmentRightBtnView.setOnClickListener(null);
    llClassDetailFragmentRightBtnView = null;
    llClassDetailFragmentLeftBtnView.setOnClickListener(null);
    llClassDetailFragmentLeftBtnView = null;
  }
}
