/*
 * Finds the popup's RecyclerView by id in the given content view and stores it in the target.
 * unbind sets it back to null and throws if called a second time. A missing or mistyped view makes
 * the constructor throw.
 */
package com.velvevel.xuebang.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class DateSelectDropPopup_ViewBinding implements Unbinder {
  private DateSelectDropPopup target;

  @UiThread
  public DateSelectDropPopup_ViewBinding(DateSelectDropPopup target, View source) {
    this.target = target;

    target.rv_popup_learning_tasks_history = Utils.findRequiredViewAsType(source, R.id.rv_popup_learning_tasks_history, "field 'rv_popup_learning_tasks_history'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSelectDropPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_popup_learning_tasks_history = null;
  }
}
