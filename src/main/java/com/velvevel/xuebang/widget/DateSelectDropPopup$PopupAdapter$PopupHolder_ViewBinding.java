/*
 * Fills the three views of a popup list row holder (the row layout, its text and its image) from
 * the row's item view. unbind sets them back to null. Only the two-argument constructor exists, so
 * the caller supplies the item view to search.
 */
package com.velvevel.xuebang.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class DateSelectDropPopup$PopupAdapter$PopupHolder_ViewBinding implements Unbinder {
  private DateSelectDropPopup.PopupAdapter.PopupHolder target;

  @UiThread
  public DateSelectDropPopup$PopupAdapter$PopupHolder_ViewBinding(DateSelectDropPopup.PopupAdapter.PopupHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the row layout lacks the id or the view has a different type.
    target.ll_item_history_tasks_popup = Utils.findRequiredViewAsType(source, R.id.ll_item_history_tasks_popup, "field 'll_item_history_tasks_popup'", LinearLayout.class);
    target.tv_item_history_tasks_popup = Utils.findRequiredViewAsType(source, R.id.tv_item_history_tasks_popup, "field 'tv_item_history_tasks_popup'", TextView.class);
    target.iv_item_history_tasks_popup = Utils.findRequiredViewAsType(source, R.id.iv_item_history_tasks_popup, "field 'iv_item_history_tasks_popup'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSelectDropPopup.PopupAdapter.PopupHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item_history_tasks_popup = null;
    target.tv_item_history_tasks_popup = null;
    target.iv_item_history_tasks_popup = null;
  }
}
