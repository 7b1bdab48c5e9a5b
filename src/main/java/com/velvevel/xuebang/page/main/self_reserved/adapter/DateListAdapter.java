/*
 * Shows each calendar day from a bean's begin date to its end date as a row, and keeps one row
 * selected. The constructor builds the day list and installs the click listener. Clicks and
 * setCurrentPosition move the selection, and both post a DateChangedEvent on the default EventBus
 * telling whether the new day is today. clean moves the selection back to the first row without
 * posting. selectedTime is text shown only under the selected row. setSelectedItem sets it, and
 * clicking another day clears it.
 */
package com.velvevel.xuebang.page.main.self_reserved.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.self_reserved.SelfReservedModel;
import com.velvevel.xuebang.untils.DateUtils;
import com.velvevel.xuebang.view.BaseListRecycleViewAdapter;
import com.velvevel.xuebang.view.BaseRecycleViewAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DateListAdapter extends BaseListRecycleViewAdapter<Date, DateListAdapter.ViewHolder> {
    private Activity mActivity;
    /**
     * Index into the day list of the highlighted row. It starts at 0, so the first day is selected
     * when the adapter is created.
     */
    private int selectedItem = 0;
    /**
     * Text shown in the time field of the selected row only. The empty string shows nothing.
     */
    private String selectedTime = "";


    /**
     * dateFormat both parses the bean's dates and formats getSelectedDate's result, so the two always
     * share one pattern.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The pattern "E" formats the short day-of-week name in the default locale.
     */
    DateFormat weekFormat = new SimpleDateFormat("E");
    DateFormat dayFormat = new SimpleDateFormat("MM-dd");

    public DateListAdapter(Activity act, SelfReservedModel.ClassDateListBean bean) {
        List<Date> dateList = getDateList(bean);
        setBeanList(dateList);
        this.mActivity = act;
        setOnItemClickListener(new ItemClickedListener());
    }

    public void clean(){
        selectedItem = 0;
        selectedTime = "";
        notifyDataSetChanged();
    }

    /**
     * 根据提供的偏移值改变当前选中的时间项
     *
     * @param position 偏移值
     * @return 改变后当前项的位置
     */
    public int setCurrentPosition(int position) {
        // Clamps the moved index into the list. With 7 days and selectedItem 5, an offset of +4
        // gives 9, which becomes 6; an offset of -8 gives -3, which becomes 0.
        int p = selectedItem + position;
        if (p < 0) {
            p = 0;
        } else if (p > getBeanList().size() - 1) {
            p = getBeanList().size() - 1;
        }
        selectedItem = p;
        notifyDataSetChanged();
        // The event is posted even when clamping leaves the selection where it was.
        EventBus.getDefault().post(new DateChangedEvent(DateUtils.isToday(getBeanList().get(selectedItem))));
        return p;
    }

    private List<Date> getDateList(SelfReservedModel.ClassDateListBean bean) {
        List<Date> list = new ArrayList<Date>();
        try {
            // Both dates are parsed before anything is added. If either parse fails, the list
            // comes back empty.
            Date startDate = dateFormat.parse(bean.getBeginTime());
            Date endDate = dateFormat.parse(bean.getEndTime());
            // Steps one day at a time and stops only when a step hits endDate's exact millisecond
            // value. A begin date three days before the end adds three dates here.
            for (Date date = startDate; date.getTime() != endDate.getTime(); date = DateUtils.getNextDay(date)) {
                list.add(date);
            }
            // The loop stops before adding the end date, so it is added here. When begin equals
            // end, this is the only entry.
            list.add(endDate);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_self_reserved_date_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Date b, int position) {
        holder.setPosition(position);
        holder.tv_item_self_reserved_week.setText(weekFormat.format(b));
        holder.tv_item_self_reserved_day.setText(dayFormat.format(b));
        // Holders are recycled, so the rows that are not selected must have their selected state
        // and time text reset. Otherwise a reused row would keep the old highlight.
        if (position == selectedItem) {
            holder.ll_item_self_reserved.setSelected(true);
            holder.tv_item_self_reserved_time.setText(selectedTime);
        } else {
            holder.ll_item_self_reserved.setSelected(false);
            holder.tv_item_self_reserved_time.setText("");
        }

    }

    public void setSelectedItem(String time) {
        this.selectedTime = time;
        // Rebinds only the selected row, the one row that shows selectedTime.
        notifyItemChanged(selectedItem);
    }

    public String getSelectedDate() {
        Date date = getBeanList().get(selectedItem);
        return dateFormat.format(date);
    }

    class ViewHolder extends BaseRecycleViewAdapter.ViewHolder {
        @BindView(R.id.tv_item_self_reserved_week) TextView tv_item_self_reserved_week;
        @BindView(R.id.tv_item_self_reserved_day) TextView tv_item_self_reserved_day;
        @BindView(R.id.tv_item_self_reserved_time) TextView tv_item_self_reserved_time;
        @BindView(R.id.ll_item_self_reserved) LinearLayout ll_item_self_reserved;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ItemClickedListener implements BaseRecycleViewAdapter.OnItemClickListener {

        @Override
        public void onItemClicked(View v, int position) {
            // Clicking the row that is already selected does nothing and keeps its time text.
            // Otherwise the time is cleared, only the old and new rows are rebound, and the event
            // is posted.
            if (selectedItem != position) {
                int previousItem = selectedItem;
                selectedItem = position;
                selectedTime = "";
                notifyItemChanged(previousItem);
                notifyItemChanged(position);
                EventBus.getDefault().post(new DateChangedEvent(DateUtils.isToday(getBeanList().get(position))));
            }
        }
    }

    /**
     * Carries one flag, whether the newly selected day is today's date. As an inner class, each
     * instance holds a reference to its adapter.
     */
    public class DateChangedEvent {
        private boolean isToday;

        public DateChangedEvent(boolean isToday) {
            this.isToday = isToday;
        }

        public boolean isToday() {
            return isToday;
        }
    }

}
