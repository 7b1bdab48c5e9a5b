/*
 * Copies four views from a home page fragment's inflated layout into the fragment's fields when
 * constructed, and nulls them again on unbind, using ButterKnife's Utils lookups. The constructor
 * needs the layout to already be inflated in source, and unbind works only once.
 */
package com.velvevel.xuebang.page.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.rv_layout_home_page_fragment = Utils.findRequiredViewAsType(source, R.id.rv_layout_home_page_fragment, "field 'rv_layout_home_page_fragment'", RecyclerView.class);
    target.rl_everyday_practice = Utils.findRequiredViewAsType(source, R.id.rl_everyday_practice, "field 'rl_everyday_practice'", RelativeLayout.class);
    target.iv_is_have_practice = Utils.findRequiredViewAsType(source, R.id.iv_is_have_practice, "field 'iv_is_have_practice'", ImageView.class);
    target.tv_school_name_layout_home_page_fragment = Utils.findRequiredViewAsType(source, R.id.tv_school_name_layout_home_page_fragment, "field 'tv_school_name_layout_home_page_fragment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind lands here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding drops its reference to the fragment even though
    // the views are nulled afterwards.
    this.target = null;

    target.rv_layout_home_page_fragment = null;
    target.rl_everyday_practice = null;
    target.iv_is_have_practice = null;
    target.tv_school_name_layout_home_page_fragment = null;
  }
}
