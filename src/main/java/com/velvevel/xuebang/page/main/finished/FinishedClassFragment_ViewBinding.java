/*
 * Connects FinishedClassFragment to its layout. The constructor finds the four views by id in
 * source, stores them in the fragment's fields, and gives the two date TextViews click listeners
 * that forward to the fragment's onClick. unbind clears those fields and listeners, and it can run
 * only once.
 */
package com.velvevel.xuebang.page.main.finished;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class FinishedClassFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value means the bindings were already cleared, which makes a second
   * unbind throw.
   */
  private FinishedClassFragment target;

  /**
   * The two clickable views are kept here so that unbind can take their listeners off.
   */
  private View view2131820818;

  private View view2131820819;

  @UiThread
  public FinishedClassFragment_ViewBinding(final FinishedClassFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_finished_class_fragment, "field 'mRecyclerView'", RecyclerView.class);
    // The description string names the field and the method for the error raised when the id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.tv_finished_class_fragment_year, "field 'tv_finished_class_fragment_year' and method 'onClick'");
    target.tv_finished_class_fragment_year = Utils.castView(view, R.id.tv_finished_class_fragment_year, "field 'tv_finished_class_fragment_year'", TextView.class);
    view2131820818 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finished_class_fragment_month, "field 'tv_finished_class_fragment_month' and method 'onClick'");
    target.tv_finished_class_fragment_month = Utils.castView(view, R.id.tv_finished_class_fragment_month, "field 'tv_finished_class_fragment_month'", TextView.class);
    view2131820819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_fragment_finished_class_list = Utils.findRequiredViewAsType(source, R.id.ll_fragment_finished_class_list, "field 'll_fragment_finished_class_list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishedClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the fields below are reset through the local copy.
    this.target = null;

    target.mRecyclerView = null;
    target.tv_finished_class_fragment_year = null;
    target.tv_finished_class_fragment_month = null;
    target.ll_fragment_finished_class_list = null;

    // Removing the listeners stops the views from still holding the fragment through target.
    view2131820818.setOnClickListener(null);
    view2131820818 = null;
    view2131820819.setOnClickListener(null);
    view2131820819 = null;
  }
}
