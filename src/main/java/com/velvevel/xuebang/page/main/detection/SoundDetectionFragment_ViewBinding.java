/*
 * Wires SoundDetectionFragment to its layout: the button field is filled from the root view, and
 * each click calls playSound with the clicked view as a Button. unbind clears the field and the
 * listener, and may run once.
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

public class SoundDetectionFragment_ViewBinding implements Unbinder {
  private SoundDetectionFragment target;

  /**
   * Holds the button so unbind can remove its click listener.
   */
  private View view2131820782;

  @UiThread
  public SoundDetectionFragment_ViewBinding(final SoundDetectionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_camera_detection_fragment, "field 'btn_camera_detection_fragment' and method 'playSound'");
    target.btn_camera_detection_fragment = Utils.castView(view, R.id.btn_camera_detection_fragment, "field 'btn_camera_detection_fragment'", Button.class);
    view2131820782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view for playSound's first parameter and throws with the
        // method and parameter named if the types don't match.
        target.playSound(Utils.<Button>castParam(p0, "doClick", 0, "playSound", 0));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundDetectionFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_camera_detection_fragment = null;

    view2131820782.setOnClickListener(null);
    view2131820782 = null;
  }
}
