/*
 * Connects CommonInputDialog's four views and its onClick method to the dialog's window for
 * ButterKnife. The constructor finds the content text, the edit field and the two buttons by id.
 * It keeps the buttons in view2131820765 and view2131820766 and gives each one a debouncing
 * listener that calls onClick. unbind clears the target's fields, detaches both listeners, and can
 * run only once.
 */
package com.velvevel.xuebang.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class CommonInputDialog_ViewBinding implements Unbinder {
  private CommonInputDialog target;

  private View view2131820765;

  private View view2131820766;

  @UiThread
  public CommonInputDialog_ViewBinding(CommonInputDialog target) {
    // Uses the decor view as the search root, which holds the layout once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonInputDialog_ViewBinding(final CommonInputDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in the quoted text, when the layout has no view with
    // that id or the view has the wrong type.
    target.tv_common_input_dialog_content = Utils.findRequiredViewAsType(source, R.id.tv_common_input_dialog_content, "field 'tv_common_input_dialog_content'", TextView.class);
    target.et_common_input_dialog = Utils.findRequiredViewAsType(source, R.id.et_common_input_dialog, "field 'et_common_input_dialog'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_common_input_dialog_cancle, "field 'tv_common_input_dialog_cancle' and method 'onClick'");
    target.tv_common_input_dialog_cancle = Utils.castView(view, R.id.tv_common_input_dialog_cancle, "field 'tv_common_input_dialog_cancle'", TextView.class);
    view2131820765 = view;
    // Debouncing drops a click that arrives before the main thread has run the task queued after
    // the previous one, so a double tap does not send confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_input_dialog_comfirm, "field 'tv_common_input_dialog_comfirm' and method 'onClick'");
    target.tv_common_input_dialog_comfirm = Utils.castView(view, R.id.tv_common_input_dialog_comfirm, "field 'tv_common_input_dialog_comfirm'", TextView.class);
    view2131820766 = view;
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
    CommonInputDialog target = this.target;
    // Throws if unbind already ran, because the target has by then been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_input_dialog_content = null;
    target.et_common_input_dialog = null;
    target.tv_common_input_dialog_cancle = null;
    target.tv_common_input_dialog_comfirm = null;

    // Removing the listeners means the views no longer reference this binding or the dialog.
    view2131820765.setOnClickListener(null);
    view2131820765 = null;
    view2131820766.setOnClickListener(null);
    view2131820766 = null;
  }
}
