/*
 * Connects CommonDialog's three text views and its onClick method to the views in the dialog's
 * window for ButterKnife. The constructor looks up each view by id. It keeps the two clickable
 * ones in view2131820761 and view2131820762 so that unbind can detach their listeners. unbind then
 * undoes the whole binding on the target.
 */
package com.velvevel.xuebang.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  private View view2131820761;

  private View view2131820762;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target) {
    // Searches the dialog's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDialog_ViewBinding(final CommonDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw, with the quoted description in the message, when the layout
    // lacks the id or the view has another type.
    target.tv_common_dialog_content = Utils.findRequiredViewAsType(source, R.id.tv_common_dialog_content, "field 'tv_common_dialog_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_dialog_cancle, "field 'tv_common_dialog_cancle' and method 'onClick'");
    target.tv_common_dialog_cancle = Utils.castView(view, R.id.tv_common_dialog_cancle, "field 'tv_common_dialog_cancle'", TextView.class);
    view2131820761 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // the task queued after the previous click. A quick double tap therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_dialog_comfirm, "field 'tv_common_dialog_comfirm' and method 'onClick'");
    target.tv_common_dialog_comfirm = Utils.castView(view, R.id.tv_common_dialog_comfirm, "field 'tv_common_dialog_comfirm'", TextView.class);
    view2131820762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_dialog_content = null;
    target.tv_common_dialog_cancle = null;
    target.tv_common_dialog_comfirm = null;

    view2131820761.setOnClickListener(null);
    view2131820761 = null;
    view2131820762.setOnClickListener(null);
    view2131820762 = null;
  }
}
