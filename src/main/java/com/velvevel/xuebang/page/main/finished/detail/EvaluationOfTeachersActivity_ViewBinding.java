/*
 * Connects EvaluationOfTeachersActivity's annotated fields to views from its layout and routes
 * taps on the commit button to the activity's onClick. Constructing the binding performs every
 * lookup at once. unbind reverses this by clearing the fields and the button listener, and it may
 * run only once: a second call finds target null and throws.
 */
package com.velvevel.xuebang.page.main.finished.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.view.RatingBarView;

public class EvaluationOfTeachersActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind sets it to null, which is how a repeated unbind is detected.
     */
    private EvaluationOfTeachersActivity target;

    /**
     * Kept separately because unbind clears target.button_commit but still needs the button to
     * remove its listener.
     */
    private View buttonCommitView;

    @UiThread
    public EvaluationOfTeachersActivity_ViewBinding(EvaluationOfTeachersActivity target) {
        // Uses the window's decor view as the root for all lookups, so the activity's content view
        // has to be set before this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluationOfTeachersActivity_ViewBinding(final EvaluationOfTeachersActivity target,
                                                    View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a view of the wrong type makes the constructor
        // throw instead of leaving a null field.
        target.ratingBar_interaction = Utils.findRequiredViewAsType(source, R.id.ratingBar_interaction, "field 'ratingBar_interaction'", RatingBarView.class);
        target.editText_interaction = Utils.findRequiredViewAsType(source, R.id.editText_interaction, "field 'editText_interaction'", EditText.class);
        target.ratingBar_speakingSpeed = Utils.findRequiredViewAsType(source, R.id.ratingBar_speakingSpeed, "field 'ratingBar_speakingSpeed'", RatingBarView.class);
        target.editText_speakingSpeed = Utils.findRequiredViewAsType(source, R.id.editText_speakingSpeed, "field 'editText_speakingSpeed'", EditText.class);
        target.ratingBar_errorCorrection = Utils.findRequiredViewAsType(source, R.id.ratingBar_errorCorrection, "field 'ratingBar_errorCorrection'", RatingBarView.class);
        target.editText_errorCorrection = Utils.findRequiredViewAsType(source, R.id.editText_errorCorrection, "field 'editText_errorCorrection'", EditText.class);
        target.ratingBar_timeManagement = Utils.findRequiredViewAsType(source, R.id.ratingBar_timeManagement, "field 'ratingBar_timeManagement'", RatingBarView.class);
        target.editText_timeManagement = Utils.findRequiredViewAsType(source, R.id.editText_timeManagement, "field 'editText_timeManagement'", EditText.class);
        target.ratingBar_feedbackAttitude = Utils.findRequiredViewAsType(source, R.id.ratingBar_feedbackAttitude, "field 'ratingBar_feedbackAttitude'", RatingBarView.class);
        target.editText_feedbackAttitude = Utils.findRequiredViewAsType(source, R.id.editText_feedbackAttitude, "field 'editText_feedbackAttitude'", EditText.class);
        // The button is fetched once as a plain View so the listener can be attached, then cast to
        // Button for the field.
        view = Utils.findRequiredView(source, R.id.button_commit, "field 'button_commit' and method 'onClick'");
        target.button_commit = Utils.castView(view, R.id.button_commit, "field 'button_commit'", Button.class);
        buttonCommitView = view;
        // The debouncing listener ignores taps that arrive in quick succession, so a fast double
        // tap reaches onClick once and opens one confirmation dialog.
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
        EvaluationOfTeachersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call fails the null check
        // above.
        this.target = null;

        target.ratingBar_interaction = null;
        target.editText_interaction = null;
        target.ratingBar_speakingSpeed = null;
        target.editText_speakingSpeed = null;
        target.ratingBar_errorCorrection = null;
        target.editText_errorCorrection = null;
        target.ratingBar_timeManagement = null;
        target.editText_timeManagement = null;
        target.ratingBar_feedbackAttitude = null;
        target.editText_feedbackAttitude = null;
        target.button_commit = null;

        // Removing the listener drops the anonymous listener's reference to the activity held by
        // the button.
        buttonCommitView.setOnClickListener(null);
        buttonCommitView = null;
    }
}
