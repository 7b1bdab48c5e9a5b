/*
 * Connects SelectPhotoPopupWindowNew's six view fields to views in its inflated layout. The
 * constructor finds each view by id in the given source view, checks its type, and assigns it to
 * the popup's field, failing at once if a view is missing or has another type. unbind clears the
 * same fields and drops the target, so a second unbind throws instead of running twice.
 */
package com.velvevel.xuebang.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class SelectPhotoPopupWindowNew_ViewBinding implements Unbinder {
  private SelectPhotoPopupWindowNew target;

  @UiThread
  public SelectPhotoPopupWindowNew_ViewBinding(SelectPhotoPopupWindowNew target, View source) {
    this.target = target;

    target.ll_popup_select_photo = Utils.findRequiredViewAsType(source, R.id.ll_popup_select_photo, "field 'll_popup_select_photo'", LinearLayout.class);
    target.ll_popup_select_photo_camera = Utils.findRequiredViewAsType(source, R.id.ll_popup_select_photo_camera, "field 'll_popup_select_photo_camera'", LinearLayout.class);
    target.bt_popup_select_photo_camera_item = Utils.findRequiredViewAsType(source, R.id.bt_popup_select_photo_camera_item, "field 'bt_popup_select_photo_camera_item'", Button.class);
    target.ll_popup_select_photo_photo = Utils.findRequiredViewAsType(source, R.id.ll_popup_select_photo_photo, "field 'll_popup_select_photo_photo'", LinearLayout.class);
    target.bt_popup_select_photo_item = Utils.findRequiredViewAsType(source, R.id.bt_popup_select_photo_item, "field 'bt_popup_select_photo_item'", Button.class);
    target.bt_popup_select_photo_cancel_item = Utils.findRequiredViewAsType(source, R.id.bt_popup_select_photo_cancel_item, "field 'bt_popup_select_photo_cancel_item'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotoPopupWindowNew target = this.target;
    // Clearing target first makes this check trip on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_popup_select_photo = null;
    target.ll_popup_select_photo_camera = null;
    target.bt_popup_select_photo_camera_item = null;
    target.ll_popup_select_photo_photo = null;
    target.bt_popup_select_photo_item = null;
    target.bt_popup_select_photo_cancel_item = null;
  }
}
