/*
 * Binds the four views of a date-list row onto the fields of a DateListAdapter.ViewHolder, and
 * later clears them. The constructor finds each view by id inside the row's view and casts it to
 * the field's type. unbind drops the holder and nulls the same four fields, and it may run only
 * once.
 */
package com.velvevel.xuebang.page.main.self_reserved.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class DateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DateListAdapter.ViewHolder target;

  @UiThread
  public DateListAdapter$ViewHolder_ViewBinding(DateListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from source or the
    // view has another type, so a layout change shows up when the row is bound, not later.
    target.tv_item_self_reserved_week = Utils.findRequiredViewAsType(source, R.id.tv_item_self_reserved_week, "field 'tv_item_self_reserved_week'", TextView.class);
    target.tv_item_self_reserved_day = Utils.findRequiredViewAsType(source, R.id.tv_item_self_reserved_day, "field 'tv_item_self_reserved_day'", TextView.class);
    target.tv_item_self_reserved_time = Utils.findRequiredViewAsType(source, R.id.tv_item_self_reserved_time, "field 'tv_item_self_reserved_time'", TextView.class);
    target.ll_item_self_reserved = Utils.findRequiredViewAsType(source, R.id.ll_item_self_reserved, "field 'll_item_self_reserved'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_self_reserved_week = null;
    target.tv_item_self_reserved_day = null;
    target.tv_item_self_reserved_time = null;
    target.ll_item_self_reserved = null;
  }
}
