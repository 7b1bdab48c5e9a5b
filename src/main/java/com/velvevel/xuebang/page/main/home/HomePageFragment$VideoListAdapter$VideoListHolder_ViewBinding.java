/*
 * Connects a video list row holder to its views. The constructor finds four required views by id
 * inside the row's view and assigns them to the holder's fields, and unbind clears those fields
 * again. Each lookup fails with a message naming the field if the layout lacks the id or the view
 * has another type.
 */
package com.velvevel.xuebang.page.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class HomePageFragment$VideoListAdapter$VideoListHolder_ViewBinding implements Unbinder {
  private HomePageFragment.VideoListAdapter.VideoListHolder target;

  @UiThread
  public HomePageFragment$VideoListAdapter$VideoListHolder_ViewBinding(HomePageFragment.VideoListAdapter.VideoListHolder target,
      View source) {
    this.target = target;

    target.iv_item_fragment_home_page = Utils.findRequiredViewAsType(source, R.id.iv_item_fragment_home_page, "field 'iv_item_fragment_home_page'", ImageView.class);
    target.tv_item_fragment_home_page_name = Utils.findRequiredViewAsType(source, R.id.tv_item_fragment_home_page_name, "field 'tv_item_fragment_home_page_name'", TextView.class);
    target.tv_item_fragment_home_page_time = Utils.findRequiredViewAsType(source, R.id.tv_item_fragment_home_page_time, "field 'tv_item_fragment_home_page_time'", TextView.class);
    target.tv_item_fragment_home_page_teacher = Utils.findRequiredViewAsType(source, R.id.tv_item_fragment_home_page_teacher, "field 'tv_item_fragment_home_page_teacher'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then nulling target makes a second unbind throw instead of passing silently. The
    // views are then released, so the holder no longer holds them.
    HomePageFragment.VideoListAdapter.VideoListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_item_fragment_home_page = null;
    target.tv_item_fragment_home_page_name = null;
    target.tv_item_fragment_home_page_time = null;
    target.tv_item_fragment_home_page_teacher = null;
  }
}
