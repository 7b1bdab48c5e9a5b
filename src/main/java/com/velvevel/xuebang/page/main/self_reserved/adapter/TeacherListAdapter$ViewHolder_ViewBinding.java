/*
 * Binds the twelve views of a teacher row onto the matching fields of
 * TeacherListAdapter.ViewHolder, and clears them again. Those views are the avatar, gender icon,
 * five star images, name, nationality, star text, introduction and reserve label. The constructor
 * finds each view by id inside the row and casts it to the field's type. unbind drops the holder
 * and nulls every field it set, and it may run only once. Each field set in the constructor has a
 * matching null assignment in unbind. Adding or removing a field in one place means doing the same
 * in the other.
 */
package com.velvevel.xuebang.page.main.self_reserved.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class TeacherListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherListAdapter.ViewHolder target;

  @UiThread
  public TeacherListAdapter$ViewHolder_ViewBinding(TeacherListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is absent from the row
    // layout or the view has another type. The failure comes at bind time rather than on first
    // use.
    target.iv_item_self_reserved_head_icon = Utils.findRequiredViewAsType(source, R.id.iv_item_self_reserved_head_icon, "field 'iv_item_self_reserved_head_icon'", ImageView.class);
    target.tv_item_self_reserved_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_item_self_reserved_teacher_name, "field 'tv_item_self_reserved_teacher_name'", TextView.class);
    target.iv_item_self_reserved_gender_icon = Utils.findRequiredViewAsType(source, R.id.iv_item_self_reserved_gender_icon, "field 'iv_item_self_reserved_gender_icon'", ImageView.class);
    target.tv_item_self_reserved_teacher_nationality = Utils.findRequiredViewAsType(source, R.id.tv_item_self_reserved_teacher_nationality, "field 'tv_item_self_reserved_teacher_nationality'", TextView.class);
    target.tv_item_self_reserved_star = Utils.findRequiredViewAsType(source, R.id.tv_item_self_reserved_star, "field 'tv_item_self_reserved_star'", TextView.class);
    // The five rating stars are separate image views, each bound by its own id. All five ids must
    // exist in the row layout.
    target.iv_item_self_reserved_star_1 = Utils.findRequiredViewAsType(source, R.id.iv_item_self_reserved_star_1, "field 'iv_item_self_reserved_star_1'", ImageView.class);
    target.iv_item_self_reserved_star_2 = Utils.findRequiredViewAsType(source, R.id.iv_item_self_reserved_star_2, "field 'iv_item_self_reserved_star_2'", ImageView.class);
    target.iv_item_self_reserved_star_3 = Utils.findRequiredViewAsType(source, R.id.iv_item_self_reserved_star_3, "field 'iv_item_self_reserved_star_3'", ImageView.class);
    target.iv_item_self_reserved_star_4 = Utils.findRequiredViewAsType(source, R.id.iv_item_self_reserved_star_4, "field 'iv_item_self_reserved_star_4'", ImageView.class);
    target.iv_item_self_reserved_star_5 = Utils.findRequiredViewAsType(source, R.id.iv_item_self_reserved_star_5, "field 'iv_item_self_reserved_star_5'", ImageView.class);
    target.tv_item_self_reserved_introduction = Utils.findRequiredViewAsType(source, R.id.tv_item_self_reserved_introduction, "field 'tv_item_self_reserved_introduction'", TextView.class);
    target.tv_item_self_reserved_reserve = Utils.findRequiredViewAsType(source, R.id.tv_item_self_reserved_reserve, "field 'tv_item_self_reserved_reserve'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherListAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views. The holder then cannot
    // touch them after unbinding.
    target.iv_item_self_reserved_head_icon = null;
    target.tv_item_self_reserved_teacher_name = null;
    target.iv_item_self_reserved_gender_icon = null;
    target.tv_item_self_reserved_teacher_nationality = null;
    target.tv_item_self_reserved_star = null;
    target.iv_item_self_reserved_star_1 = null;
    target.iv_item_self_reserved_star_2 = null;
    target.iv_item_self_reserved_star_3 = null;
    target.iv_item_self_reserved_star_4 = null;
    target.iv_item_self_reserved_star_5 = null;
    target.tv_item_self_reserved_introduction = null;
    target.tv_item_self_reserved_reserve = null;
  }
}
