/*
 * Lists notification strings, binding each string straight into textView_student_notification_data
 * of the row layout passed in, with row creation and recycling left to the CommonAdapter base.
 */
package com.velvevel.xuebang.page.adapter;

import android.content.Context;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.base.CommonAdapter;
import com.velvevel.xuebang.page.base.ViewHolder;

import java.util.List;

public class StudentNotificationAdapter extends CommonAdapter<String> {
    public StudentNotificationAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void bindData(ViewHolder holder, String notification,int position) {
        holder.setText(R.id.textView_student_notification_data,notification);
    }
}
