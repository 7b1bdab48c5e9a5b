/*
 * Butter Knife binding that fills a video list row's two TextView fields from its item view and
 * sets them back to null on unbind.
 */
package com.velvevel.xuebang.page.main.videoplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvevel.xuebang.R;

public class VideoPlayAcitivity$VideoListAdapter$VideoListHolder_ViewBinding implements Unbinder {
  private VideoPlayAcitivity.VideoListAdapter.VideoListHolder target;

  @UiThread
  public VideoPlayAcitivity$VideoListAdapter$VideoListHolder_ViewBinding(VideoPlayAcitivity.VideoListAdapter.VideoListHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout. The quoted
    // field name is used in that error message.
    target.tv_item_video_play_num = Utils.findRequiredViewAsType(source, R.id.tv_item_video_play_num, "field 'tv_item_video_play_num'", TextView.class);
    target.tv_item_video_play_playing = Utils.findRequiredViewAsType(source, R.id.tv_item_video_play_playing, "field 'tv_item_video_play_playing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayAcitivity.VideoListAdapter.VideoListHolder target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_video_play_num = null;
    target.tv_item_video_play_playing = null;
  }
}
