/*
 * Butter Knife binding for the player activity. The constructor finds each bound view by id,
 * assigns it to the activity's fields and attaches click handlers to the play/pause icon and the
 * back control, both forwarding to onClick. unbind clears those fields, removes both click
 * listeners and can run only once.
 */
package com.velvevel.xuebang.page.main.videoplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class VideoPlayAcitivity_ViewBinding implements Unbinder {
  private VideoPlayAcitivity target;

  private View view2131820740;

  private View view2131820738;

  @UiThread
  public VideoPlayAcitivity_ViewBinding(VideoPlayAcitivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayAcitivity_ViewBinding(final VideoPlayAcitivity target, View source) {
    this.target = target;

    View view;
    target.videoview_activity_video_play = Utils.findRequiredViewAsType(source, R.id.videoview_activity_video_play, "field 'videoview_activity_video_play'", VideoView.class);
    // The message names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_activity_video_play, "field 'iv_activity_video_play' and method 'onClick'");
    target.iv_activity_video_play = Utils.castView(view, R.id.iv_activity_video_play, "field 'iv_activity_video_play'", ImageView.class);
    // Stored so that unbind can detach the click listener later.
    view2131820740 = view;
    // Butter Knife's debouncing listener ignores a click that arrives right after another one,
    // then forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_activity_video_play_total = Utils.findRequiredViewAsType(source, R.id.tv_activity_video_play_total, "field 'tv_activity_video_play_total'", TextView.class);
    target.tv_activity_video_play_current = Utils.findRequiredViewAsType(source, R.id.tv_activity_video_play_current, "field 'tv_activity_video_play_current'", TextView.class);
    target.seekbar_activity_video_play = Utils.findRequiredViewAsType(source, R.id.seekbar_activity_video_play, "field 'seekbar_activity_video_play'", SeekBar.class);
    target.rl_activity_video_controll = Utils.findRequiredViewAsType(source, R.id.rl_activity_video_controll, "field 'rl_activity_video_controll'", RelativeLayout.class);
    target.rv_activity_video_play = Utils.findRequiredViewAsType(source, R.id.rv_activity_video_play, "field 'rv_activity_video_play'", RecyclerView.class);
    // The back control has no field in the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_activity_video_play_back, "method 'onClick'");
    view2131820738 = view;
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
    VideoPlayAcitivity target = this.target;
    // Fails on a second call, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoview_activity_video_play = null;
    target.iv_activity_video_play = null;
    target.tv_activity_video_play_total = null;
    target.tv_activity_video_play_current = null;
    target.seekbar_activity_video_play = null;
    target.rl_activity_video_controll = null;
    target.rv_activity_video_play = null;

    // Detaching the listeners drops their references to the activity.
    view2131820740.setOnClickListener(null);
    view2131820740 = null;
    view2131820738.setOnClickListener(null);
    view2131820738 = null;
  }
}
