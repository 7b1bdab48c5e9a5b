/*
 * Connects a TeacherFeedbackFragment to the views of a layout by looking each one up by resource
 * id and storing it in the fragment's fields. The fragment's fields are filled in two steps. The
 * constructor fills all 32 fields from a source view. Later, unbind() sets them back to null. The
 * binder keeps the fragment in its target field between the two calls. That field is also how
 * unbind() detects a second call. The views cover five rated groups, a date text and a scroll
 * container.
 */
package com.velvevel.xuebang.page.main.finished;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

/**
 * Implements the ButterKnife Unbinder interface, so the owner can keep this object and call
 * unbind() when the fragment's views are torn down.
 */
public class TeacherFeedbackFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() uses a null value here as its
   * sign that bindings were already cleared.
   */
  private TeacherFeedbackFragment target;

  @UiThread
  public TeacherFeedbackFragment_ViewBinding(TeacherFeedbackFragment target, View source) {
    this.target = target;

    // Each lookup finds the view with this id under source and casts it to the given class. If the
    // id is missing, or the view has a different type, ButterKnife throws IllegalStateException,
    // and the quoted field description goes into the message. These five ImageViews form one
    // numbered group; the word, grammer, smooth and cooperation groups repeat the same pattern.
    target.iv_fragment_teacher_feedback_sound_1 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_sound_1, "field 'iv_fragment_teacher_feedback_sound_1'", ImageView.class);
    target.iv_fragment_teacher_feedback_sound_2 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_sound_2, "field 'iv_fragment_teacher_feedback_sound_2'", ImageView.class);
    target.iv_fragment_teacher_feedback_sound_3 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_sound_3, "field 'iv_fragment_teacher_feedback_sound_3'", ImageView.class);
    target.iv_fragment_teacher_feedback_sound_4 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_sound_4, "field 'iv_fragment_teacher_feedback_sound_4'", ImageView.class);
    target.iv_fragment_teacher_feedback_sound_5 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_sound_5, "field 'iv_fragment_teacher_feedback_sound_5'", ImageView.class);
    // Each group of five ImageViews is followed by one TextView lookup for that group, bound like
    // the icons.
    target.tv_fragment_teacher_feedback_sound_content = Utils.findRequiredViewAsType(source, R.id.tv_fragment_teacher_feedback_sound_content, "field 'tv_fragment_teacher_feedback_sound_content'", TextView.class);
    target.iv_fragment_teacher_feedback_word_1 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_word_1, "field 'iv_fragment_teacher_feedback_word_1'", ImageView.class);
    target.iv_fragment_teacher_feedback_word_2 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_word_2, "field 'iv_fragment_teacher_feedback_word_2'", ImageView.class);
    target.iv_fragment_teacher_feedback_word_3 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_word_3, "field 'iv_fragment_teacher_feedback_word_3'", ImageView.class);
    target.iv_fragment_teacher_feedback_word_4 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_word_4, "field 'iv_fragment_teacher_feedback_word_4'", ImageView.class);
    target.iv_fragment_teacher_feedback_word_5 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_word_5, "field 'iv_fragment_teacher_feedback_word_5'", ImageView.class);
    // This field is looked up with TextView.class even though its name starts with iv_. The
    // fragment's field must therefore be declared as a TextView or a supertype, or this assignment
    // will not compile.
    target.iv_fragment_teacher_feedback_word_content = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_word_content, "field 'iv_fragment_teacher_feedback_word_content'", TextView.class);
    target.iv_fragment_teacher_feedback_grammer_1 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_grammer_1, "field 'iv_fragment_teacher_feedback_grammer_1'", ImageView.class);
    target.iv_fragment_teacher_feedback_grammer_2 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_grammer_2, "field 'iv_fragment_teacher_feedback_grammer_2'", ImageView.class);
    target.iv_fragment_teacher_feedback_grammer_3 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_grammer_3, "field 'iv_fragment_teacher_feedback_grammer_3'", ImageView.class);
    target.iv_fragment_teacher_feedback_grammer_4 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_grammer_4, "field 'iv_fragment_teacher_feedback_grammer_4'", ImageView.class);
    target.iv_fragment_teacher_feedback_grammer_5 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_grammer_5, "field 'iv_fragment_teacher_feedback_grammer_5'", ImageView.class);
    target.tv_fragment_teacher_feedback_grammer_content = Utils.findRequiredViewAsType(source, R.id.tv_fragment_teacher_feedback_grammer_content, "field 'tv_fragment_teacher_feedback_grammer_content'", TextView.class);
    target.iv_fragment_teacher_feedback_smooth_1 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_smooth_1, "field 'iv_fragment_teacher_feedback_smooth_1'", ImageView.class);
    target.iv_fragment_teacher_feedback_smooth_2 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_smooth_2, "field 'iv_fragment_teacher_feedback_smooth_2'", ImageView.class);
    target.iv_fragment_teacher_feedback_smooth_3 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_smooth_3, "field 'iv_fragment_teacher_feedback_smooth_3'", ImageView.class);
    target.iv_fragment_teacher_feedback_smooth_4 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_smooth_4, "field 'iv_fragment_teacher_feedback_smooth_4'", ImageView.class);
    target.iv_fragment_teacher_feedback_smooth_5 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_smooth_5, "field 'iv_fragment_teacher_feedback_smooth_5'", ImageView.class);
    target.tv_fragment_teacher_feedback_smooth_content = Utils.findRequiredViewAsType(source, R.id.tv_fragment_teacher_feedback_smooth_content, "field 'tv_fragment_teacher_feedback_smooth_content'", TextView.class);
    // The date TextView is bound between the smooth and cooperation groups. Its position in the
    // sequence only affects which fields are already set if a later lookup throws.
    target.tv_fragment_teacher_feedback_date = Utils.findRequiredViewAsType(source, R.id.tv_fragment_teacher_feedback_date, "field 'tv_fragment_teacher_feedback_date'", TextView.class);
    target.iv_fragment_teacher_feedback_cooperation_1 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_cooperation_1, "field 'iv_fragment_teacher_feedback_cooperation_1'", ImageView.class);
    target.iv_fragment_teacher_feedback_cooperation_2 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_cooperation_2, "field 'iv_fragment_teacher_feedback_cooperation_2'", ImageView.class);
    target.iv_fragment_teacher_feedback_cooperation_3 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_cooperation_3, "field 'iv_fragment_teacher_feedback_cooperation_3'", ImageView.class);
    target.iv_fragment_teacher_feedback_cooperation_4 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_cooperation_4, "field 'iv_fragment_teacher_feedback_cooperation_4'", ImageView.class);
    target.iv_fragment_teacher_feedback_cooperation_5 = Utils.findRequiredViewAsType(source, R.id.iv_fragment_teacher_feedback_cooperation_5, "field 'iv_fragment_teacher_feedback_cooperation_5'", ImageView.class);
    target.tv_fragment_teacher_feedback_cooperation_content = Utils.findRequiredViewAsType(source, R.id.tv_fragment_teacher_feedback_cooperation_content, "field 'tv_fragment_teacher_feedback_cooperation_content'", TextView.class);
    // The ScrollView is the last required view; a layout without this id fails construction after
    // the 31 earlier fields have been assigned.
    target.srl_teacher_feedback = Utils.findRequiredViewAsType(source, R.id.srl_teacher_feedback, "field 'srl_teacher_feedback'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local variable, so the method can clear this.target and still reach
    // the fragment's fields.
    TeacherFeedbackFragment target = this.target;
    // A second call finds target already null and throws, so a double unbind shows up as an
    // exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means that any later call hits the guard above, and this
    // binder stops holding the fragment.
    this.target = null;

    // Every field assigned in the constructor is set back to null here, in the same order. After
    // unbinding, the fragment holds no references to the old views, so any code that still reads
    // these fields sees null.
    target.iv_fragment_teacher_feedback_sound_1 = null;
    target.iv_fragment_teacher_feedback_sound_2 = null;
    target.iv_fragment_teacher_feedback_sound_3 = null;
    target.iv_fragment_teacher_feedback_sound_4 = null;
    target.iv_fragment_teacher_feedback_sound_5 = null;
    target.tv_fragment_teacher_feedback_sound_content = null;
    target.iv_fragment_teacher_feedback_word_1 = null;
    target.iv_fragment_teacher_feedback_word_2 = null;
    target.iv_fragment_teacher_feedback_word_3 = null;
    target.iv_fragment_teacher_feedback_word_4 = null;
    target.iv_fragment_teacher_feedback_word_5 = null;
    target.iv_fragment_teacher_feedback_word_content = null;
    target.iv_fragment_teacher_feedback_grammer_1 = null;
    target.iv_fragment_teacher_feedback_grammer_2 = null;
    target.iv_fragment_teacher_feedback_grammer_3 = null;
    target.iv_fragment_teacher_feedback_grammer_4 = null;
    target.iv_fragment_teacher_feedback_grammer_5 = null;
    target.tv_fragment_teacher_feedback_grammer_content = null;
    target.iv_fragment_teacher_feedback_smooth_1 = null;
    target.iv_fragment_teacher_feedback_smooth_2 = null;
    target.iv_fragment_teacher_feedback_smooth_3 = null;
    target.iv_fragment_teacher_feedback_smooth_4 = null;
    target.iv_fragment_teacher_feedback_smooth_5 = null;
    target.tv_fragment_teacher_feedback_smooth_content = null;
    target.tv_fragment_teacher_feedback_date = null;
    target.iv_fragment_teacher_feedback_cooperation_1 = null;
    target.iv_fragment_teacher_feedback_cooperation_2 = null;
    target.iv_fragment_teacher_feedback_cooperation_3 = null;
    target.iv_fragment_teacher_feedback_cooperation_4 = null;
    target.iv_fragment_teacher_feedback_cooperation_5 = null;
    target.tv_fragment_teacher_feedback_cooperation_content = null;
    // If a field is added to the constructor, it needs a matching line in this list; otherwise the
    // fragment keeps that view after unbind().
    target.srl_teacher_feedback = null;
  }
}
