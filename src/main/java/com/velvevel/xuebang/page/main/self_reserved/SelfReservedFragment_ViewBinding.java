/*
 * Binds the self-reserved fragment's layout views to its fields and click handlers, then undoes
 * that binding. The constructor looks up each view by id under the given source view and assigns
 * it to the matching fragment field. For six clickable views it also keeps its own reference and
 * attaches a debouncing listener that forwards to the fragment's onClick, confirmFilter,
 * resetRadioButton or onClickDateArrow. unbind must follow the constructor exactly once; it nulls
 * the fragment's fields and removes the listeners, and a second call throws.
 */
package com.velvevel.xuebang.page.main.self_reserved;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class SelfReservedFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private SelfReservedFragment target;

  /**
   * The clickable views are held here as well as in the fragment's fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View teacherModeView;
  private View calenderModeView;
  private View confirmButtonView;
  private View resetButtonView;
  private View leftArrowView;
  private View rightArrowView;

  /**
   * Must run on the main thread after the layout is inflated, with source as a root that contains
   * every id looked up below, since each lookup is required rather than optional.
   */
  @UiThread
  public SelfReservedFragment_ViewBinding(final SelfReservedFragment target, View source) {
    this.target = target;

    // Clickable views are first fetched into this plain View so that one reference can be both
    // cast into the fragment field and given a listener.
    View view;
    target.drawer_layout_fragment_self_reserved = Utils.findRequiredViewAsType(source, R.id.drawer_layout_fragment_self_reserved, "field 'drawer_layout_fragment_self_reserved'", DrawerLayout.class);
    target.ll_fragment_self_reserved_right = Utils.findRequiredViewAsType(source, R.id.ll_fragment_self_reserved_right, "field 'll_fragment_self_reserved_right'", LinearLayout.class);
    // The descriptive string is used only in the exception message that ButterKnife raises when
    // the id is not found or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_fragment_self_reserved_teacher_mode, "field 'tv_fragment_self_reserved_teacher_mode' and method 'onClick'");
    target.tv_fragment_self_reserved_teacher_mode = Utils.castView(view, R.id.tv_fragment_self_reserved_teacher_mode, "field 'tv_fragment_self_reserved_teacher_mode'", TextView.class);
    teacherModeView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previously handled
    // click has been re-enabled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Teacher mode and calendar mode both call onClick with the tapped view, so the fragment has
    // to tell them apart by that view.
    view = Utils.findRequiredView(source, R.id.tv_fragment_self_reserved_calender_mode, "field 'tv_fragment_self_reserved_calender_mode' and method 'onClick'");
    target.tv_fragment_self_reserved_calender_mode = Utils.castView(view, R.id.tv_fragment_self_reserved_calender_mode, "field 'tv_fragment_self_reserved_calender_mode'", TextView.class);
    calenderModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_fragment_self_reserved_date_list = Utils.findRequiredViewAsType(source, R.id.rv_fragment_self_reserved_date_list, "field 'rv_fragment_self_reserved_date_list'", RecyclerView.class);
    target.ll_fragment_self_reserved_date_list = Utils.findRequiredViewAsType(source, R.id.ll_fragment_self_reserved_date_list, "field 'll_fragment_self_reserved_date_list'", LinearLayout.class);
    target.rv_fragment_self_reserved_teacher_list = Utils.findRequiredViewAsType(source, R.id.rv_fragment_self_reserved_teacher_list, "field 'rv_fragment_self_reserved_teacher_list'", RecyclerView.class);
    target.rv_fragment_self_reserved_right_nationality_list = Utils.findRequiredViewAsType(source, R.id.rv_fragment_self_reserved_right_nationality_list, "field 'rv_fragment_self_reserved_right_nationality_list'", RecyclerView.class);
    target.rg_fragment_self_reserved_gender = Utils.findRequiredViewAsType(source, R.id.rg_fragment_self_reserved_gender, "field 'rg_fragment_self_reserved_gender'", RadioGroup.class);
    target.rg_fragment_self_reserved_history = Utils.findRequiredViewAsType(source, R.id.rg_fragment_self_reserved_history, "field 'rg_fragment_self_reserved_history'", RadioGroup.class);
    target.rb_fragment_self_reserved_female = Utils.findRequiredViewAsType(source, R.id.rb_fragment_self_reserved_female, "field 'rb_fragment_self_reserved_female'", RadioButton.class);
    target.rb_fragment_self_reserved_male = Utils.findRequiredViewAsType(source, R.id.rb_fragment_self_reserved_male, "field 'rb_fragment_self_reserved_male'", RadioButton.class);
    target.rb_fragment_self_reserved_had = Utils.findRequiredViewAsType(source, R.id.rb_fragment_self_reserved_had, "field 'rb_fragment_self_reserved_had'", RadioButton.class);
    target.rb_fragment_self_reserved_never = Utils.findRequiredViewAsType(source, R.id.rb_fragment_self_reserved_never, "field 'rb_fragment_self_reserved_never'", RadioButton.class);
    // confirmFilter takes no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.btn_fragment_self_reserved_comfirm, "field 'btn_fragment_self_reserved_comfirm' and method 'confirmFilter'");
    target.btn_fragment_self_reserved_comfirm = Utils.castView(view, R.id.btn_fragment_self_reserved_comfirm, "field 'btn_fragment_self_reserved_comfirm'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.confirmFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fragment_self_reserved_reset, "field 'btn_fragment_self_reserved_reset' and method 'resetRadioButton'");
    target.btn_fragment_self_reserved_reset = Utils.castView(view, R.id.btn_fragment_self_reserved_reset, "field 'btn_fragment_self_reserved_reset'", Button.class);
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.resetRadioButton();
      }
    });
    // Both date arrows share onClickDateArrow and pass the tapped view, which is how the handler
    // knows the direction.
    view = Utils.findRequiredView(source, R.id.iv_fragment_self_reserved_left_arrow, "field 'iv_fragment_self_reserved_left_arrow' and method 'onClickDateArrow'");
    target.iv_fragment_self_reserved_left_arrow = Utils.castView(view, R.id.iv_fragment_self_reserved_left_arrow, "field 'iv_fragment_self_reserved_left_arrow'", ImageView.class);
    leftArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDateArrow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fragment_self_reserved_right_arrow, "field 'iv_fragment_self_reserved_right_arrow' and method 'onClickDateArrow'");
    target.iv_fragment_self_reserved_right_arrow = Utils.castView(view, R.id.iv_fragment_self_reserved_right_arrow, "field 'iv_fragment_self_reserved_right_arrow'", ImageView.class);
    rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDateArrow(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because the field is cleared before the fragment's fields are nulled.
    SelfReservedFragment target = this.target;
    // Guards against unbinding twice; the second call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a layout that is being torn
    // down.
    target.drawer_layout_fragment_self_reserved = null;
    target.ll_fragment_self_reserved_right = null;
    target.tv_fragment_self_reserved_teacher_mode = null;
    target.tv_fragment_self_reserved_calender_mode = null;
    target.rv_fragment_self_reserved_date_list = null;
    target.ll_fragment_self_reserved_date_list = null;
    target.rv_fragment_self_reserved_teacher_list = null;
    target.rv_fragment_self_reserved_right_nationality_list = null;
    target.rg_fragment_self_reserved_gender = null;
    target.rg_fragment_self_reserved_history = null;
    target.rb_fragment_self_reserved_female = null;
    target.rb_fragment_self_reserved_male = null;
    target.rb_fragment_self_reserved_had = null;
    target.rb_fragment_self_reserved_never = null;
    target.btn_fragment_self_reserved_comfirm = null;
    target.btn_fragment_self_reserved_reset = null;
    target.iv_fragment_self_reserved_left_arrow = null;
    target.iv_fragment_self_reserved_right_arrow = null;

    // The anonymous listeners capture the fragment, so they are detached to stop the views from
    // keeping it reachable.
    teacherModeView.setOnClickListener(null);
    teacherModeView = null;
    calenderModeView.setOnClickListener(null);
    calenderModeView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
  }
}
