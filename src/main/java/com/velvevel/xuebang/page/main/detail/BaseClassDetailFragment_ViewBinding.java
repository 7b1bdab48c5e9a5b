/*
 * Wires BaseClassDetailFragment's fields and onClick to an inflated layout. The constructor looks
 * up each view by id in source, casts it to the field's type and stores it on the target. It also
 * gives the five clickable views a listener that forwards to target.onClick. Those clickable views
 * are kept in this object's own fields, so unbind can detach their listeners after clearing the
 * target's fields. unbind may run only once per binding.
 */
package com.velvevel.xuebang.page.main.detail;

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

public class BaseClassDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private BaseClassDetailFragment target;

  /**
   * Each of the five View fields below keeps one clickable view from the constructor, so unbind
   * can later remove its listener.
   */
  private View view2131820789;

  private View view2131820795;

  private View view2131820790;

  private View view2131820801;

  private View view2131820798;

  @UiThread
  public BaseClassDetailFragment_ViewBinding(final BaseClassDetailFragment target, View source) {
    this.target = target;

    // Temporary holder for each view that needs both a field and a click listener.
    View view;
    // Throws if source has no view with this id or the view is not an ImageView; the quoted text
    // names the field in the error.
    target.iv_class_detail_fragment_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_class_detail_fragment_top_bg, "field 'iv_class_detail_fragment_top_bg'", ImageView.class);
    target.iv_class_detail_fragment_teacher_icon = Utils.findRequiredViewAsType(source, R.id.iv_class_detail_fragment_teacher_icon, "field 'iv_class_detail_fragment_teacher_icon'", RoundImageView.class);
    target.tv_class_detail_fragment_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_fragment_teacher_name, "field 'tv_class_detail_fragment_teacher_name'", TextView.class);
    // Looked up first and cast separately because the same View object is both stored in a field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_class_detail_fragment_feedback, "field 'tv_class_detail_fragment_feedback' and method 'onClick'");
    target.tv_class_detail_fragment_feedback = Utils.castView(view, R.id.tv_class_detail_fragment_feedback, "field 'tv_class_detail_fragment_feedback'", TextView.class);
    view2131820789 = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the current
    // one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, which picks the action by view id.
        target.onClick(p0);
      }
    });
    target.tv_class_detail_fragment_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_fragment_class_name, "field 'tv_class_detail_fragment_class_name'", TextView.class);
    target.tv_class_detail_fragment_class_time = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_fragment_class_time, "field 'tv_class_detail_fragment_class_time'", TextView.class);
    target.tv_class_detail_fragment_class_detail = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_fragment_class_detail, "field 'tv_class_detail_fragment_class_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_class_detail_fragment_class_detail, "field 'iv_class_detail_fragment_class_detail' and method 'onClick'");
    target.iv_class_detail_fragment_class_detail = Utils.castView(view, R.id.iv_class_detail_fragment_class_detail, "field 'iv_class_detail_fragment_class_detail'", ImageView.class);
    view2131820795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_class_detail_fragment_content = Utils.findRequiredViewAsType(source, R.id.ll_class_detail_fragment_content, "field 'll_class_detail_fragment_content'", LinearLayout.class);
    target.ll_class_detail_fragment_class_detail = Utils.findRequiredViewAsType(source, R.id.ll_class_detail_fragment_class_detail, "field 'll_class_detail_fragment_class_detail'", LinearLayout.class);
    target.sv_class_detail_fragment = Utils.findRequiredViewAsType(source, R.id.sv_class_detail_fragment, "field 'sv_class_detail_fragment'", ScrollView.class);
    target.rl_class_detail_fragment_top = Utils.findRequiredViewAsType(source, R.id.rl_class_detail_fragment_top, "field 'rl_class_detail_fragment_top'", RelativeLayout.class);
    target.ll_class_detail_fragment_class_buttons = Utils.findRequiredViewAsType(source, R.id.ll_class_detail_fragment_class_buttons, "field 'll_class_detail_fragment_class_buttons'", LinearLayout.class);
    target.tv_class_detail_fragment_left_btn = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_fragment_left_btn, "field 'tv_class_detail_fragment_left_btn'", TextView.class);
    target.tv_class_detail_fragment_right_btn = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_fragment_right_btn, "field 'tv_class_detail_fragment_right_btn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_class_detail_fragment_replay, "field 'll_class_detail_fragment_replay' and method 'onClick'");
    target.ll_class_detail_fragment_replay = Utils.castView(view, R.id.ll_class_detail_fragment_replay, "field 'll_class_detail_fragment_replay'", LinearLayout.class);
    view2131820790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_class_detail_fragment_left_btn = Utils.findRequiredViewAsType(source, R.id.iv_class_detail_fragment_left_btn, "field 'iv_class_detail_fragment_left_btn'", ImageView.class);
    target.iv_class_detail_fragment_right_btn = Utils.findRequiredViewAsType(source, R.id.iv_class_detail_fragment_right_btn, "field 'iv_class_detail_fragment_right_btn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_class_detail_fragment_right_btn, "field 'll_class_detail_fragment_right_btn' and method 'onClick'");
    target.ll_class_detail_fragment_right_btn = Utils.castView(view, R.id.ll_class_detail_fragment_right_btn, "field 'll_class_detail_fragment_right_btn'", LinearLayout.class);
    view2131820801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left button container has no field on the target; it is looked up only so taps reach
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_class_detail_fragment_left_btn, "method 'onClick'");
    view2131820798 = view;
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
    // The target is read into a local so it can be cleared on the object before its fields are
    // nulled.
    BaseClassDetailFragment target = this.target;
    // A second unbind fails here instead of nulling the fields of a target that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after its view hierarchy is gone.
    target.iv_class_detail_fragment_top_bg = null;
    target.iv_class_detail_fragment_teacher_icon = null;
    target.tv_class_detail_fragment_teacher_name = null;
    target.tv_class_detail_fragment_feedback = null;
    target.tv_class_detail_fragment_class_name = null;
    target.tv_class_detail_fragment_class_time = null;
    target.tv_class_detail_fragment_class_detail = null;
    target.iv_class_detail_fragment_class_detail = null;
    target.ll_class_detail_fragment_content = null;
    target.ll_class_detail_fragment_class_detail = null;
    target.sv_class_detail_fragment = null;
    target.rl_class_detail_fragment_top = null;
    target.ll_class_detail_fragment_class_buttons = null;
    target.tv_class_detail_fragment_left_btn = null;
    target.tv_class_detail_fragment_right_btn = null;
    target.ll_class_detail_fragment_replay = null;
    target.iv_class_detail_fragment_left_btn = null;
    target.iv_class_detail_fragment_right_btn = null;
    target.ll_class_detail_fragment_right_btn = null;

    // Each anonymous listener captures target, so detaching it stops the views from keeping the
    // fragment reachable.
    view2131820789.setOnClickListener(null);
    view2131820789 = null;
    view2131820795.setOnClickListener(null);
    view2131820795 = null;
    view2131820790.setOnClickListener(null);
    view2131820790 = null;
    view2131820801.setOnClickListener(null);
    view2131820801 = null;
    view2131820798.setOnClickListener(null);
    view2131820798 = null;
  }
}
