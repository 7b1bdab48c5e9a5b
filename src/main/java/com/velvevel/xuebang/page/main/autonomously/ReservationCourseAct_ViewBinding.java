/*
 * Connects ReservationCourseAct's view fields to the views in its layout and sends taps on the
 * back text and the confirm button to target.onClick. The constructor looks up each view by id,
 * checks its type and assigns the field. It keeps the two clickable views so unbind can detach
 * their listeners. unbind clears every field and both listeners, and it can run only once per
 * binding.
 */
package com.velvevel.xuebang.page.main.autonomously;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class ReservationCourseAct_ViewBinding implements Unbinder {
  private ReservationCourseAct target;

  /**
   * Held so unbind can remove the click listener from the back view; the next field does the same
   * for the confirm button.
   */
  private View view2131820680;

  private View view2131820688;

  @UiThread
  public ReservationCourseAct_ViewBinding(ReservationCourseAct target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationCourseAct_ViewBinding(final ReservationCourseAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, and
    // castView checks that the view is a TextView before the assignment.
    view = Utils.findRequiredView(source, R.id.textView_resevation_back, "field 'textView_resevation_back' and method 'onClick'");
    target.textView_resevation_back = Utils.castView(view, R.id.textView_resevation_back, "field 'textView_resevation_back'", TextView.class);
    view2131820680 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView_teacher_name = Utils.findRequiredViewAsType(source, R.id.textView_teacher_name, "field 'textView_teacher_name'", TextView.class);
    target.spinner_choice_lv = Utils.findRequiredViewAsType(source, R.id.spinner_choice_lv, "field 'spinner_choice_lv'", AppCompatSpinner.class);
    target.spinner_choice_curse = Utils.findRequiredViewAsType(source, R.id.spinner_choice_curse, "field 'spinner_choice_curse'", AppCompatSpinner.class);
    target.textView_choice_curse = Utils.findRequiredViewAsType(source, R.id.textView_choice_curse, "field 'textView_choice_curse'", TextView.class);
    target.textView_schooltime = Utils.findRequiredViewAsType(source, R.id.textView_schooltime, "field 'textView_schooltime'", TextView.class);
    target.textView_quitting_time = Utils.findRequiredViewAsType(source, R.id.textView_quitting_time, "field 'textView_quitting_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_confirm_reservation, "field 'button_confirm_reservation' and method 'onClick'");
    target.button_confirm_reservation = Utils.castView(view, R.id.button_confirm_reservation, "field 'button_confirm_reservation'", Button.class);
    view2131820688 = view;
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
    ReservationCourseAct target = this.target;
    // A second unbind finds target null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_resevation_back = null;
    target.textView_teacher_name = null;
    target.spinner_choice_lv = null;
    target.spinner_choice_curse = null;
    target.textView_choice_curse = null;
    target.textView_schooltime = null;
    target.textView_quitting_time = null;
    target.button_confirm_reservation = null;

    // Listeners are detached before the stored views are dropped, so these views no longer call
    // back into the activity.
    view2131820680.setOnClickListener(null);
    view2131820680 = null;
    view2131820688.setOnClickListener(null);
    view2131820688 = null;
  }
}
