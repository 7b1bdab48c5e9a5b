/*
 * Base for RecyclerView lists of classes: it inflates item_class_list rows and fills each one from
 * five abstract per-position getters that subclasses implement against their own data.
 * ClassListAdapter is one such subclass; it supplies the data and the item count, while this class
 * handles the views.
 */
package com.velvevel.xuebang.page.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.base.BaseApplication;
import com.velvevel.xuebang.view.BaseRecycleViewAdapter;
import com.velvevel.xuebang.view.RoundImageView;

public abstract class BaseClassListAdapter extends BaseRecycleViewAdapter<BaseClassListAdapter.ViewHolder> {
	protected Activity mActivity;

	public BaseClassListAdapter(Activity activity) {
		mActivity = activity;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The parent is passed with attachToRoot false, so the row gets the parent's layout params
		// and RecyclerView attaches the row itself.
		View view = LayoutInflater.from(mActivity).inflate(R.layout.item_class_list, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.setPosition(position);

		String headIcon = getHeadImageUrl(position);
		// When the URL is null the load is skipped; otherwise Glide loads the image into the round
		// view using the shared BaseApplication options.
		if (headIcon != null) {
			Glide.with(mActivity).load(headIcon).apply(BaseApplication.options).into(holder.iv_item_class_list_icon);
		}
		holder.tv_item_class_list_teacher_name.setText(getTeacherName(position));
		holder.tv_item_class_list_class_name.setText(getClassName(position));
		// The time is inserted after the fixed label, so a returned time t is shown as the label
		// followed directly by t.
		holder.tv_item_class_list_time.setText(String.format("上课时间：%1$s", getClassTime(position)));
		holder.tv_class_type.setText(getClassType(position));
	}

	/**
	 * 获取课程类型
	 */
	public abstract String getClassType(int position);

	/**
	 * 获取课程的对应图片url
	 */
	public abstract String getHeadImageUrl(int position);

	/**
	 * 获取对应教师的名称
	 */
	public abstract String getTeacherName(int position);

	/**
	 * 获取对应课程的名称
	 */
	public abstract String getClassName(int position);

	/**
	 * 获取对应课程的时间
	 */
	public abstract String getClassTime(int position);

	/**
	 * Its fields are filled by BaseClassListAdapter$ViewHolder_ViewBinding using the ids in the
	 * annotations.
	 */
	class ViewHolder extends BaseRecycleViewAdapter.ViewHolder {
		@BindView(R.id.iv_item_class_list_icon)
		RoundImageView iv_item_class_list_icon;		//教师头像图片
		@BindView(R.id.tv_item_class_list_teacher_name)
		TextView tv_item_class_list_teacher_name;	//教师名称
		@BindView(R.id.tv_item_class_list_class_name)
		TextView tv_item_class_list_class_name;		//课程名称
		@BindView(R.id.tv_item_class_list_time)
		TextView tv_item_class_list_time;			//上课时间
		@BindView(R.id.tv_class_type)
		TextView tv_class_type;		//课程类型

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}
}
