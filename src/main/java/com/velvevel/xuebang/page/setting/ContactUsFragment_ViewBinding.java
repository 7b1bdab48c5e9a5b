/*
 * Connects the fields and click handlers of ContactUsFragment to its inflated layout. The
 * constructor looks up nine views by id and stores them in the fragment's fields, then attaches
 * debouncing click listeners to the location and phone rows that call gotoLocation and callPhone.
 * It keeps those two rows so unbind can detach their listeners later, and unbind may run only once
 * per binding.
 */
package com.velvevel.xuebang.page.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  /**
   * Holds the location row so unbind can remove its listener; the next field does the same for the
   * phone row.
   */
  private View view2131820811;

  private View view2131820808;

  @UiThread
  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source view or the view is not of the given
    // class; the quoted text names the field in that error.
    target.iv_fragment_constact_us_logo = Utils.findRequiredViewAsType(source, R.id.iv_fragment_constact_us_logo, "field 'iv_fragment_constact_us_logo'", ImageView.class);
    target.tv_fragment_constact_us_email = Utils.findRequiredViewAsType(source, R.id.tv_fragment_constact_us_email, "field 'tv_fragment_constact_us_email'", TextView.class);
    target.iv_fragment_constact_us_email = Utils.findRequiredViewAsType(source, R.id.iv_fragment_constact_us_email, "field 'iv_fragment_constact_us_email'", ImageView.class);
    target.tv_fragment_constact_us_tel = Utils.findRequiredViewAsType(source, R.id.tv_fragment_constact_us_tel, "field 'tv_fragment_constact_us_tel'", TextView.class);
    target.iv_fragment_constact_us_tel = Utils.findRequiredViewAsType(source, R.id.iv_fragment_constact_us_tel, "field 'iv_fragment_constact_us_tel'", ImageView.class);
    target.tv_fragment_constact_us_address = Utils.findRequiredViewAsType(source, R.id.tv_fragment_constact_us_address, "field 'tv_fragment_constact_us_address'", TextView.class);
    target.iv_fragment_constact_us_address = Utils.findRequiredViewAsType(source, R.id.iv_fragment_constact_us_address, "field 'iv_fragment_constact_us_address'", ImageView.class);
    target.tv_fragment_constact_us_http = Utils.findRequiredViewAsType(source, R.id.tv_fragment_constact_us_http, "field 'tv_fragment_constact_us_http'", TextView.class);
    target.tv_fragment_constact_us_schaool_name = Utils.findRequiredViewAsType(source, R.id.tv_fragment_constact_us_schaool_name, "field 'tv_fragment_constact_us_schaool_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fragment_constact_location, "method 'gotoLocation'");
    view2131820811 = view;
    // DebouncingOnClickListener drops clicks that arrive before the next frame after an accepted
    // one, so a quick double tap calls gotoLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_constact_phone, "method 'callPhone'");
    view2131820808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsFragment target = this.target;
    // Clearing target first makes any second unbind call throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_fragment_constact_us_logo = null;
    target.tv_fragment_constact_us_email = null;
    target.iv_fragment_constact_us_email = null;
    target.tv_fragment_constact_us_tel = null;
    target.iv_fragment_constact_us_tel = null;
    target.tv_fragment_constact_us_address = null;
    target.iv_fragment_constact_us_address = null;
    target.tv_fragment_constact_us_http = null;
    target.tv_fragment_constact_us_schaool_name = null;

    // Removing the listeners drops their hold on the fragment, since each anonymous listener keeps
    // a reference to target.
    view2131820811.setOnClickListener(null);
    view2131820811 = null;
    view2131820808.setOnClickListener(null);
    view2131820808 = null;
  }
}
