/*
 * Wires CameraDetectionFragment to its layout: both view fields are filled from the given root
 * view, and clicks on the button call getPhotoFromCamera. unbind reverses this by clearing the
 * fields and removing the listener. The constructor is meant for the UI thread, and unbind works
 * once per binding.
 */
package com.velvevel.xuebang.page.main.detection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class CameraDetectionFragment_ViewBinding implements Unbinder {
  private CameraDetectionFragment target;

  /**
   * Holds the button so unbind can detach its click listener after the fragment's field is
   * cleared.
   */
  private View view2131820782;

  @UiThread
  public CameraDetectionFragment_ViewBinding(final CameraDetectionFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of another type throws, and the quoted text names the field in the
    // message.
    target.iv_camera_detection_fragment = Utils.findRequiredViewAsType(source, R.id.iv_camera_detection_fragment, "field 'iv_camera_detection_fragment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_camera_detection_fragment, "field 'btn_camera_detection_fragment' and method 'getPhotoFromCamera'");
    target.btn_camera_detection_fragment = Utils.castView(view, R.id.btn_camera_detection_fragment, "field 'btn_camera_detection_fragment'", Button.class);
    view2131820782 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap starts one capture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPhotoFromCamera();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraDetectionFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_camera_detection_fragment = null;
    target.btn_camera_detection_fragment = null;

    view2131820782.setOnClickListener(null);
    view2131820782 = null;
  }
}
