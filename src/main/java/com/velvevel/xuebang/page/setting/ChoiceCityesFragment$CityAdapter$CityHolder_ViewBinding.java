/*
 * Connects the city row holder of ChoiceCityesFragment to its layout: the constructor looks up
 * tv_fragment_choice_cities in the row view and stores it in the holder's tv field, failing if it
 * is missing or not a TextView; unbind clears that field and throws on a second call.
 */
package com.velvevel.xuebang.page.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class ChoiceCityesFragment$CityAdapter$CityHolder_ViewBinding implements Unbinder {
  private ChoiceCityesFragment.CityAdapter.CityHolder target;

  @UiThread
  public ChoiceCityesFragment$CityAdapter$CityHolder_ViewBinding(ChoiceCityesFragment.CityAdapter.CityHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_fragment_choice_cities, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceCityesFragment.CityAdapter.CityHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
