/*
 * Fills the reserved-class fragment's RecyclerView field from the inflated layout on construction
 * and nulls it on unbind; a second unbind throws IllegalStateException because target is already
 * cleared.
 */
package com.velvevel.xuebang.page.main.reserved;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class ReservedClassFragment_ViewBinding implements Unbinder {
  private ReservedClassFragment target;

  @UiThread
  public ReservedClassFragment_ViewBinding(ReservedClassFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or is not a RecyclerView.
    target.rv_fragment_reserved_class = Utils.findRequiredViewAsType(source, R.id.rv_fragment_reserved_class, "field 'rv_fragment_reserved_class'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservedClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_fragment_reserved_class = null;
  }
}
