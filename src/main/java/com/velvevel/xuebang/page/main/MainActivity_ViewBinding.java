/*
 * Attaches a MainActivity to its layout: four tab rows, the drawer, the side menu with its icon,
 * name texts and message dot, and three menu rows. Every clickable view sends its click to the
 * activity's one onClick, including the menu top area, which has no field, so that method tells
 * them apart by id. The private view fields exist only so unbind can drop each listener.
 */
package com.velvevel.xuebang.page.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.view.RoundImageView;

/**
 * Binds the main screen's tab bar and drawer views and routes the tab and menu clicks to onClick;
 * unbind undoes both.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the state check in unbind relies on this.
   */
  private MainActivity target;

  /**
   * There is one of these per click binding, nine in all, and unbind releases each.
   */
  private View mainPageView;
  private View selfClassView;
  private View finishedClassView;
  private View reservedClassView;
  private View leftMenuView;
  private View menuMsgView;
  private View menuContactUsView;
  private View menuDetectionView;
  private View menuTopView;

  /**
   * Uses the decor view as root, so setContentView must have run before this constructor.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. An id missing from source throws IllegalStateException whose message
   * includes the quoted field or method text, so renaming a view id in the layout breaks binding
   * here.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once and then cast, so the same View backs both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_main_page_main_activity, "field 'll_main_page_main_activity' and method 'onClick'");
    target.ll_main_page_main_activity = Utils.castView(view, R.id.ll_main_page_main_activity, "field 'll_main_page_main_activity'", LinearLayout.class);
    mainPageView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the reset posted
    // after the last click has run, so a fast double tap on any of these views reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_self_class_main_activity, "field 'll_self_class_main_activity' and method 'onClick'");
    target.ll_self_class_main_activity = Utils.castView(view, R.id.ll_self_class_main_activity, "field 'll_self_class_main_activity'", LinearLayout.class);
    selfClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finished_class_main_activity, "field 'll_finished_class_main_activity' and method 'onClick'");
    target.ll_finished_class_main_activity = Utils.castView(view, R.id.ll_finished_class_main_activity, "field 'll_finished_class_main_activity'", LinearLayout.class);
    finishedClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id and the field keep the spelling reservied; the layout id, this line and the activity
    // field must match as written.
    view = Utils.findRequiredView(source, R.id.ll_reservied_class_main_activity, "field 'll_reservied_class_main_activity' and method 'onClick'");
    target.ll_reservied_class_main_activity = Utils.castView(view, R.id.ll_reservied_class_main_activity, "field 'll_reservied_class_main_activity'", LinearLayout.class);
    reservedClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The drawer is bound as a field only and gets no click listener here.
    target.drawer_layout_home_page_fragment = Utils.findRequiredViewAsType(source, R.id.drawer_layout_home_page_fragment, "field 'drawer_layout_home_page_fragment'", DrawerLayout.class);
    // Unlike the drawer, the left menu panel gets a listener as well as a field.
    view = Utils.findRequiredView(source, R.id.ll_left_menu_home_page_fragment, "field 'll_left_menu_home_page_fragment' and method 'onClick'");
    target.ll_left_menu_home_page_fragment = Utils.castView(view, R.id.ll_left_menu_home_page_fragment, "field 'll_left_menu_home_page_fragment'", LinearLayout.class);
    leftMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The icon must be a RoundImageView in the layout, or the cast check throws.
    target.iv_home_page_fragment_menu_icon = Utils.findRequiredViewAsType(source, R.id.iv_home_page_fragment_menu_icon, "field 'iv_home_page_fragment_menu_icon'", RoundImageView.class);
    target.tv_home_page_fragment_menu_username = Utils.findRequiredViewAsType(source, R.id.tv_home_page_fragment_menu_username, "field 'tv_home_page_fragment_menu_username'", TextView.class);
    target.tv_home_page_fragment_menu_nickname = Utils.findRequiredViewAsType(source, R.id.tv_home_page_fragment_menu_nickname, "field 'tv_home_page_fragment_menu_nickname'", TextView.class);
    // The three menu rows below follow the same pattern: field, kept reference, listener.
    view = Utils.findRequiredView(source, R.id.ll_home_page_fragment_menu_msg, "field 'll_home_page_fragment_menu_msg' and method 'onClick'");
    target.ll_home_page_fragment_menu_msg = Utils.castView(view, R.id.ll_home_page_fragment_menu_msg, "field 'll_home_page_fragment_menu_msg'", LinearLayout.class);
    menuMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_page_fragment_menu_contact_us, "field 'll_home_page_fragment_menu_contact_us' and method 'onClick'");
    target.ll_home_page_fragment_menu_contact_us = Utils.castView(view, R.id.ll_home_page_fragment_menu_contact_us, "field 'll_home_page_fragment_menu_contact_us'", LinearLayout.class);
    menuContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_page_fragment_menu_detection, "field 'll_home_page_fragment_menu_detection' and method 'onClick'");
    target.ll_home_page_fragment_menu_detection = Utils.castView(view, R.id.ll_home_page_fragment_menu_detection, "field 'll_home_page_fragment_menu_detection'", LinearLayout.class);
    menuDetectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The message dot is a plain ImageView field with no listener.
    target.imageView_msg_point = Utils.findRequiredViewAsType(source, R.id.imageView_msg_point, "field 'imageView_msg_point'", ImageView.class);
    // The menu top area is bound for clicks only, so the activity has no field for it and
    // menuTopView holds the only reference.
    view = Utils.findRequiredView(source, R.id.ll_home_page_fragment_menu_top, "method 'onClick'");
    menuTopView = view;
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
    MainActivity target = this.target;
    // Calling unbind twice throws IllegalStateException rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call of unbind fails the check above.
    this.target = null;

    // Nulls every view field so the activity holds no views after unbinding; code that touches
    // them later gets null.
    target.ll_main_page_main_activity = null;
    target.ll_self_class_main_activity = null;
    target.ll_finished_class_main_activity = null;
    target.ll_reservied_class_main_activity = null;
    target.drawer_layout_home_page_fragment = null;
    target.ll_left_menu_home_page_fragment = null;
    target.iv_home_page_fragment_menu_icon = null;
    target.tv_home_page_fragment_menu_username = null;
    target.tv_home_page_fragment_menu_nickname = null;
    target.ll_home_page_fragment_menu_msg = null;
    target.ll_home_page_fragment_menu_contact_us = null;
    target.ll_home_page_fragment_menu_detection = null;
    target.imageView_msg_point = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    mainPageView.setOnClickListener(null);
    mainPageView = null;
    selfClassView.setOnClickListener(null);
    selfClassView = null;
    finishedClassView.setOnClickListener(null);
    finishedClassView = null;
    reservedClassView.setOnClickListener(null);
    reservedClassView = null;
    leftMenuView.setOnClickListener(null);
    leftMenuView = null;
    menuMsgView.setOnClickListener(null);
    menuMsgView = null;
    menuContactUsView.setOnClickListener(null);
    menuContactUsView = null;
    menuDetectionView.setOnClickListener(null);
    menuDetectionView = null;
    menuTopView.setOnClickListener(null);
    menuTopView = null;
  }
}
