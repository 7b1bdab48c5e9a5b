/*
 * Shows each teacher time slot as its start time and hands the tapped slot to the
 * ChoiceTeachersTime callback given at construction.
 */
package com.velvevel.xuebang.page.adapter;

import android.content.Context;
import android.view.View;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.GetTeachersTimes;
import com.velvevel.xuebang.page.base.CommonAdapter;
import com.velvevel.xuebang.page.base.ViewHolder;

import java.util.List;

public class ChoiceReservationTimeAdapter extends CommonAdapter<GetTeachersTimes> {

    private ChoiceTeachersTime choiceTeachersTime;
    public ChoiceReservationTimeAdapter(Context context, int layoutId, List<GetTeachersTimes> datas,ChoiceTeachersTime choiceTeachersTime) {
        super(context, layoutId, datas);
        this.choiceTeachersTime = choiceTeachersTime;
    }

    @Override
    protected void bindData(ViewHolder holder, final GetTeachersTimes getTeachersTimes, int position) {

        // Only the text before the first "~" is shown, so "09:00~10:00" displays as "09:00"; a
        // value with no "~" is shown whole.
        holder.setText(R.id.textView_choice_time,getTeachersTimes.getWorkingHours().split("~")[0]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot object itself is passed back, so the caller gets the full working-hours
                // string and not just the shown start.
                choiceTeachersTime.choiceReservationTimes(getTeachersTimes);
            }
        });
    }

    public interface ChoiceTeachersTime{
        void choiceReservationTimes(GetTeachersTimes getTeachersTimes);
    }
}
