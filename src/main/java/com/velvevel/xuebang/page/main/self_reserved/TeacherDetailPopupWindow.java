/*
 * A full-width, content-height popup that shows the popup_teacher_detail layout and binds
 * annotated views to this window through ButterKnife.
 */
package com.velvevel.xuebang.page.main.self_reserved;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.velvevel.xuebang.R;

public class TeacherDetailPopupWindow extends PopupWindow {

    public TeacherDetailPopupWindow(Context context){
        super(context);
        //获取LayoutInflater实例
        LayoutInflater inflater = LayoutInflater
                .from(context);
        //调用inflate方法
        View contentView = inflater
                .inflate(R.layout.popup_teacher_detail, null);
        //设置PopupWindow的View
        this.setContentView(contentView);

        // Binding happens after the layout is inflated and set, so views are looked up in
        // contentView.
        ButterKnife.bind(this,contentView);
        //设置PopupWindow的宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow的高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // On older Android versions a PopupWindow needs a non-null background to close on outside
        // touches and the back key.
        this.setBackgroundDrawable(new BitmapDrawable());
    }

}
