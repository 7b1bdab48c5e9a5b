/*
 * Renders a row of dated period items and keeps exactly one highlighted. A click stores the
 * clicked adapter position in labelPosition, redraws every row so bindData recolours them, then
 * reports the item through the ChangeDate listener set by setChangeDateListener. Dates are read as
 * dash-separated text with the month in the second field and the day in the third.
 */
package com.velvevel.xuebang.page.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.TeacherPeriodDate;
import com.velvevel.xuebang.page.base.CommonAdapter;
import com.velvevel.xuebang.page.base.ViewHolder;

import java.util.List;

public class PeriodAdapter extends CommonAdapter<TeacherPeriodDate> {
    private ChangeDate changeDate;
    private List<String> dates;
    /**
     * Adapter position of the highlighted item; starts at 0, so the first item is highlighted
     * before any click.
     */
    private int labelPosition = 0;

    public PeriodAdapter(Context context, int layoutId, List<TeacherPeriodDate> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void bindData(final ViewHolder holder, final TeacherPeriodDate teacherPeriodDate, int position) {
        holder.setText(R.id.textView_week,teacherPeriodDate.getWeek());
        // Needs at least three dash-separated fields, or date[2] throws; the month loses its
        // leading zero through changeMonth while the day is kept as written, so month "09" with
        // day "05" shows as "9-05".
        String[] date = teacherPeriodDate.getDate().split("-");
        holder.setText(R.id.textView_date, changeMonth(date[1]) + "-" + date[2]);
        // The highlight is chosen by comparing positions on every bind, so recycled rows get their
        // colours reset in the else branch.
        if (labelPosition == holder.getAdapterPosition()){
            ((RelativeLayout)holder.getView(R.id.relativelayout_date)).setBackgroundColor(Color.parseColor("#FC4E09"));
            ((TextView)holder.getView(R.id.textView_week)).setTextColor(Color.WHITE);
            ((TextView)holder.getView(R.id.textView_date)).setTextColor(Color.WHITE);
        }else {
            ((RelativeLayout)holder.getView(R.id.relativelayout_date)).setBackgroundColor(Color.parseColor("#EAEAEA"));
            ((TextView)holder.getView(R.id.textView_week)).setTextColor(Color.parseColor("#989898"));
            ((TextView)holder.getView(R.id.textView_date)).setTextColor(Color.parseColor("#989898"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before notifyDataSetChanged so the rebind compares against the new position;
                // setChangeDateListener must have been called before any click, since changeDate
                // is used without a check.
                labelPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
                changeDate.changeData(teacherPeriodDate);
            }
        });
    }

    public void setChangeDateListener(ChangeDate changeDate){
        this.changeDate = changeDate;
    }

    public interface ChangeDate{
        void changeData(TeacherPeriodDate teacherPeriodDate);
    }
    /**
     * Maps only the two-digit strings "01" to "12" onto 1 to 12; any other input, such as "1" or
     * "13", falls through the switch and yields 0.
     */
    public int changeMonth(String month){
        int newMonth = 0;
        switch (month){
            case "01":
                newMonth = 1;
                break;
            case "02":
                newMonth = 2;
                break;
            case "03":
                newMonth = 3;
                break;
            case "04":
                newMonth = 4;
                break;
            case "05":
                newMonth = 5;
                break;
            case "06":
                newMonth = 6;
                break;
            case "07":
                newMonth = 7;
                break;
            case "08":
                newMonth = 8;
                break;
            case "09":
                newMonth = 9;
                break;
            case "10":
                newMonth = 10;
                break;
            case "11":
                newMonth = 11;
                break;
            case "12":
                newMonth = 12;
                break;
        }
        return newMonth;
    }
}
