/*
 * Loads an image from any source Glide accepts into an ImageView, tying the request to the given
 * activity.
 */
package com.velvevel.xuebang.untils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载相关工具类
 */
public class ImageLoader {

    public static void loadImage(Activity activity, Object image, ImageView imageView) {
        Glide.with(activity).load(image).into(imageView);
    }
}
