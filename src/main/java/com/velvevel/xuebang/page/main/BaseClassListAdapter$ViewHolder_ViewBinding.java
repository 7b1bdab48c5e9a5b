/*
 * Connects the views of one class-list row to the fields of BaseClassListAdapter.ViewHolder. The
 * constructor looks up each view in the row by id and checks its type, and unbind clears those
 * references again.
 */
package com.velvevel.xuebang.page.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.view.RoundImageView;

public class BaseClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseClassListAdapter.ViewHolder target;

  @UiThread
  public BaseClassListAdapter$ViewHolder_ViewBinding(BaseClassListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error.
    target.iv_item_class_list_icon = Utils.findRequiredViewAsType(source, R.id.iv_item_class_list_icon, "field 'iv_item_class_list_icon'", RoundImageView.class);
    target.tv_item_class_list_class_name = Utils.findRequiredViewAsType(source, R.id.tv_item_class_list_class_name, "field 'tv_item_class_list_class_name'", TextView.class);
    target.tv_item_class_list_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_item_class_list_teacher_name, "field 'tv_item_class_list_teacher_name'", TextView.class);
    target.tv_item_class_list_time = Utils.findRequiredViewAsType(source, R.id.tv_item_class_list_time, "field 'tv_item_class_list_time'", TextView.class);
    target.tv_class_type = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tv_class_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseClassListAdapter.ViewHolder target = this.target;
    // Unbind can run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so this binding keeps no reference to the holder.
    this.target = null;

    target.iv_item_class_list_icon = null;
    target.tv_item_class_list_class_name = null;
    target.tv_item_class_list_teacher_name = null;
    target.tv_item_class_list_time = null;
    target.tv_class_type = null;
  }
}
