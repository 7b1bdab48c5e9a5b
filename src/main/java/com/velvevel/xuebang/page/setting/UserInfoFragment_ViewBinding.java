/*
 * Finds each of UserInfoFragment's fourteen bound views under a given root view, checks it against
 * the expected widget class and assigns it to the matching field. unbind sets all of them back to
 * null and detaches from the fragment. The constructor must run before the fragment touches any of
 * these fields, and unbind may run only once.
 */
package com.velvevel.xuebang.page.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can reach the fields; it becomes null once unbound, which marks the
     * binding as used up.
     */
    private UserInfoFragment target;

    /**
     * Unlike the activity binding there is no one-argument form: the caller chooses the root to
     * search, so every bound view must sit under that view.
     */
    @UiThread
    public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws an exception naming the field if the id is
        // absent under source or the view has another class, so a layout change fails here rather
        // than as a null later.
        target.ll_user_info_fragment_nickname = Utils.findRequiredViewAsType(source, R.id.ll_user_info_fragment_nickname, "field 'll_user_info_fragment_nickname'", LinearLayout.class);
        target.tv_user_info_fragment_nickname = Utils.findRequiredViewAsType(source, R.id.tv_user_info_fragment_nickname, "field 'tv_user_info_fragment_nickname'", TextView.class);
        target.iv_user_info_fragment_menu_icon = Utils.findRequiredViewAsType(source, R.id.iv_user_info_fragment_menu_icon, "field 'iv_user_info_fragment_menu_icon'", ImageView.class);
        target.tv_user_info_fragment_menu_name = Utils.findRequiredViewAsType(source, R.id.tv_user_info_fragment_menu_name, "field 'tv_user_info_fragment_menu_name'", TextView.class);
        target.tv_user_info_fragment_menu_username = Utils.findRequiredViewAsType(source, R.id.tv_user_info_fragment_menu_username, "field 'tv_user_info_fragment_menu_username'", TextView.class);
        // Both radio buttons are bound separately; the fragment reads only the boy button's
        // checked state when it decides the gender.
        target.rb_user_info_fragment_boy = Utils.findRequiredViewAsType(source, R.id.rb_user_info_fragment_boy, "field 'rb_user_info_fragment_boy'", RadioButton.class);
        target.rb_user_info_fragment_girl = Utils.findRequiredViewAsType(source, R.id.rb_user_info_fragment_girl, "field 'rb_user_info_fragment_girl'", RadioButton.class);
        target.tv_user_info_fragment_birthday = Utils.findRequiredViewAsType(source, R.id.tv_user_info_fragment_birthday, "field 'tv_user_info_fragment_birthday'", TextView.class);
        target.tv_user_info_fragment_area = Utils.findRequiredViewAsType(source, R.id.tv_user_info_fragment_area, "field 'tv_user_info_fragment_area'", TextView.class);
        target.iv_user_info_fragment_menu_back = Utils.findRequiredViewAsType(source, R.id.iv_user_info_fragment_menu_back, "field 'iv_user_info_fragment_menu_back'", ImageView.class);
        target.tv_user_info_fragment_menu_save = Utils.findRequiredViewAsType(source, R.id.tv_user_info_fragment_menu_save, "field 'tv_user_info_fragment_menu_save'", TextView.class);
        target.btn_setting_fragment_exit = Utils.findRequiredViewAsType(source, R.id.btn_setting_fragment_exit, "field 'btn_setting_fragment_exit'", Button.class);
        target.ll_user_info_fragment_area = Utils.findRequiredViewAsType(source, R.id.ll_user_info_fragment_area, "field 'll_user_info_fragment_area'", LinearLayout.class);
        target.ll_user_info_fragment_birthday = Utils.findRequiredViewAsType(source, R.id.ll_user_info_fragment_birthday, "field 'll_user_info_fragment_birthday'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target has been nulled.
        UserInfoFragment target = this.target;
        // A second call throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree; the fragment
        // must not use these views after unbind.
        target.ll_user_info_fragment_nickname = null;
        target.tv_user_info_fragment_nickname = null;
        target.iv_user_info_fragment_menu_icon = null;
        target.tv_user_info_fragment_menu_name = null;
        target.tv_user_info_fragment_menu_username = null;
        target.rb_user_info_fragment_boy = null;
        target.rb_user_info_fragment_girl = null;
        target.tv_user_info_fragment_birthday = null;
        target.tv_user_info_fragment_area = null;
        target.iv_user_info_fragment_menu_back = null;
        target.tv_user_info_fragment_menu_save = null;
        target.btn_setting_fragment_exit = null;
        target.ll_user_info_fragment_area = null;
        target.ll_user_info_fragment_birthday = null;
    }
}
