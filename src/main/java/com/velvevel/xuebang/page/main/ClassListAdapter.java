/*
 * Supplies the class list's rows from a list of ReservedClassBean.OrderListBean, mapping each
 * order to an image URL, teacher, title, time and class-type label.
 */
package com.velvevel.xuebang.page.main;

import android.app.Activity;

import com.velvevel.xuebang.bean.ReservedClassBean;

import java.util.List;

public class ClassListAdapter extends BaseClassListAdapter {
	private List<ReservedClassBean.OrderListBean> mDataBean;

	public ClassListAdapter(Activity activity, List<ReservedClassBean.OrderListBean> bean) {
		super(activity);
		mDataBean = bean;
	}

	/**
	 * Only the reference is replaced; redrawing is left to the caller through RecyclerView's
	 * notify methods.
	 */
	public void setListBean(List<ReservedClassBean.OrderListBean> bean) {
		mDataBean = bean;
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows, so the per-position getters are never called on it.
		return mDataBean == null ? 0 : mDataBean.size();
	}

	@Override
	public String getHeadImageUrl(int position) {
		// Appends a resize query asking the image host for a 140 by 140 version of the head image.
		return mDataBean.get(position).getHeadImage() + "?x-oss-process=image/resize,h_140,w_140";
	}

	@Override
	public String getTeacherName(int position) {
		return mDataBean.get(position).getNickName();
	}

	@Override
	public String getClassName(int position) {
		return mDataBean.get(position).getTitile();
	}

	@Override
	public String getClassTime(int position) {
		return mDataBean.get(position).getClassTime();
	}

	/**
	 * 课程类型：1 一对一，2 小班课，4 一对多，其余为公立校
	 */
	@Override
	public String getClassType(int position) {
		String type;
		// For example, a type of 3 is not listed, so it falls to the default label.
		switch (mDataBean.get(position).getClassType()) {
			case 1:
				type = "一对一";
				break;
			case 2:
				type = "小班课";
				break;
			case 4:
				type = "一对多";
				break;
			default:
				type = "公立校";
				break;
		}
		return type;
	}
}
