/*
 * Wires MicDetectionFragment to its layout: the record button and play button fields are filled
 * from the root view, and clicks on the play button call playSound. The record button gets no
 * click listener here because the fragment gives it a touch listener. unbind clears both fields
 * and the click listener, and may run once.
 */
package com.velvevel.xuebang.page.main.detection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class MicDetectionFragment_ViewBinding implements Unbinder {
  private MicDetectionFragment target;

  /**
   * Holds the play button so unbind can detach its click listener after the field is cleared.
   */
  private View view2131820848;

  @UiThread
  public MicDetectionFragment_ViewBinding(final MicDetectionFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or not a Button, with the field named in the message.
    target.btn_mic_detection_fragment = Utils.findRequiredViewAsType(source, R.id.btn_mic_detection_fragment, "field 'btn_mic_detection_fragment'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_mic_detection_fragment_play, "field 'btn_mic_detection_fragment_play' and method 'playSound'");
    target.btn_mic_detection_fragment_play = Utils.castView(view, R.id.btn_mic_detection_fragment_play, "field 'btn_mic_detection_fragment_play'", Button.class);
    view2131820848 = view;
    // Debounced, so a rapid double tap calls playSound once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playSound();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MicDetectionFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_mic_detection_fragment = null;
    target.btn_mic_detection_fragment_play = null;

    view2131820848.setOnClickListener(null);
    view2131820848 = null;
  }
}
