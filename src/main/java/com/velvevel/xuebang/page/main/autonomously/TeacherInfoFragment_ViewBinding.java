/*
 * Connects the dialog fragment's annotated view fields to the views of the inflated card, and
 * clears them again. The constructor looks up each view by its id in the source view and assigns
 * it to the matching field. unbind sets all of those fields back to null and drops the reference
 * to the fragment. The fragment holds an instance as its Unbinder and calls unbind when its view
 * is destroyed.
 */
package com.velvevel.xuebang.page.main.autonomously;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.view.RoundImageView;

public class TeacherInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private TeacherInfoFragment target;

  /**
   * Each lookup throws if the id is missing from the source or the view is not of the requested
   * type, and the message carries the quoted field description. A layout change that drops or
   * retypes one of these views therefore fails at bind time rather than later.
   * imageView_header_photo is requested as RoundImageView, so the layout must use that class for
   * its id.
   */
  @UiThread
  public TeacherInfoFragment_ViewBinding(TeacherInfoFragment target, View source) {
    this.target = target;

    target.imageView_close = Utils.findRequiredViewAsType(source, R.id.imageView_close, "field 'imageView_close'", ImageView.class);
    target.imageView_header_photo = Utils.findRequiredViewAsType(source, R.id.imageView_header_photo, "field 'imageView_header_photo'", RoundImageView.class);
    target.textView_teacher_name = Utils.findRequiredViewAsType(source, R.id.textView_teacher_name, "field 'textView_teacher_name'", TextView.class);
    target.textView_teacher_nationality = Utils.findRequiredViewAsType(source, R.id.textView_teacher_nationality, "field 'textView_teacher_nationality'", TextView.class);
    target.imageView_teacher_gender = Utils.findRequiredViewAsType(source, R.id.imageView_teacher_gender, "field 'imageView_teacher_gender'", ImageView.class);
    target.textView_teacher_of_school_age = Utils.findRequiredViewAsType(source, R.id.textView_teacher_of_school_age, "field 'textView_teacher_of_school_age'", TextView.class);
    target.textView_chinese_level = Utils.findRequiredViewAsType(source, R.id.textView_chinese_level, "field 'textView_chinese_level'", TextView.class);
    target.textView_teaching_range = Utils.findRequiredViewAsType(source, R.id.textView_teaching_range, "field 'textView_teaching_range'", TextView.class);
    target.imageView_video_info = Utils.findRequiredViewAsType(source, R.id.imageView_video_info, "field 'imageView_video_info'", ImageView.class);
    target.textView_teacher_introduction = Utils.findRequiredViewAsType(source, R.id.textView_teacher_introduction, "field 'textView_teacher_introduction'", TextView.class);
    target.button_immediately_make_an_appointment = Utils.findRequiredViewAsType(source, R.id.button_immediately_make_an_appointment, "field 'button_immediately_make_an_appointment'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherInfoFragment target = this.target;
    // A second unbind throws rather than running again; target is cleared before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_close = null;
    target.imageView_header_photo = null;
    target.textView_teacher_name = null;
    target.textView_teacher_nationality = null;
    target.imageView_teacher_gender = null;
    target.textView_teacher_of_school_age = null;
    target.textView_chinese_level = null;
    target.textView_teaching_range = null;
    target.imageView_video_info = null;
    target.textView_teacher_introduction = null;
    target.button_immediately_make_an_appointment = null;
  }
}
