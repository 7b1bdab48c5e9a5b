/*
 * Shows class time slots as tappable rows and keeps track of the slot the user picks. Each row is
 * built in code as a FrameLayout holding a LinearLayout with a TextView inside. Binding decides
 * whether a slot can be picked and stores that decision twice on the inner layout: as its enabled
 * state and as a Boolean tag. The click listener reads the tag, saves the chosen slot for
 * getSelectClassTimeBean and posts a TimeClickedEvent on the default EventBus. setToday turns the
 * time check on or off and rebinds every row.
 */
package com.velvevel.xuebang.page.main.self_reserved.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.self_reserved.SelfReservedModel;
import com.velvevel.xuebang.untils.UiUtils;
import com.velvevel.xuebang.view.BaseListRecycleViewAdapter;
import com.velvevel.xuebang.view.BaseRecycleViewAdapter;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TimeListAdapter extends BaseListRecycleViewAdapter<SelfReservedModel.ClassTimeBean, TimeListAdapter.TimeViewHolder> {

    private Activity mActivity;
    private SelfReservedModel.ClassTimeBean mSelectedClassTimeBean;
    /**
     * When true, each slot is compared with the current time. When false, every slot can be
     * picked.
     */
    private boolean isToday;

    public TimeListAdapter(Activity activity, List<SelfReservedModel.ClassTimeBean> timeList, boolean isToday) {
        this.isToday = isToday;
        this.setBeanList(timeList);
        mActivity = activity;
        // Clicks are routed through ItemClickedListener, which accepts only rows whose tag is
        // true.
        setOnItemClickListener(new ItemClickedListener());
    }

    public void setToday(boolean today) {
        isToday = today;
        // Rebinding is needed so the enabled state and tag of rows already on screen follow the
        // new flag.
        notifyDataSetChanged();
    }

    /**
     * Returns the last slot accepted by a click, or null if none has been accepted yet.
     */
    public SelfReservedModel.ClassTimeBean getSelectClassTimeBean() {
        return mSelectedClassTimeBean;
    }

    @Override
    protected void onBindViewHolder(TimeViewHolder viewHolder, SelfReservedModel.ClassTimeBean currentBean, int position) {
        viewHolder.setPosition(position);
        viewHolder.tv.setText(currentBean.getTime());
        if(isToday){
            // only slots starting more than an hour from now can be selected
            long stopTime = Calendar.getInstance().getTimeInMillis()+60*60*1000;
            // Keeps today's date and only replaces the hour and minute. For example, at 14:30
            // stopTime is 15:30, so a 16:00 slot is enabled and a 15:00 slot is not.
            Calendar date = Calendar.getInstance();
            date.set(Calendar.HOUR_OF_DAY,currentBean.getHour());
            date.set(Calendar.MINUTE,currentBean.getMinute());
            long dateLong = date.getTimeInMillis();
            if(dateLong>stopTime){
                viewHolder.ll.setEnabled(true);
                // Every branch sets both the enabled state and the tag, because recycled rows must
                // not keep the state from their previous slot.
                viewHolder.ll.setTag(true);
            }else{
                viewHolder.ll.setEnabled(false);
                viewHolder.ll.setTag(false);
            }
        }else{
            viewHolder.ll.setEnabled(true);
            viewHolder.ll.setTag(true);
        }
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root is an empty FrameLayout; TimeViewHolder builds its content.
        return new TimeViewHolder(new FrameLayout(mActivity));
    }

    class TimeViewHolder extends BaseRecycleViewAdapter.ViewHolder {

        LinearLayout ll;
        TextView tv;

        public TimeViewHolder(View itemView) {
            super(itemView);
            this.ll = new LinearLayout(mActivity);
            ((FrameLayout) itemView).addView(ll);
            ll.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.white_btn_orange_red));
            // This is non-null only because ll was already added to the FrameLayout, which gave it
            // default layout params. Reading the params before addView would return null.
            ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) UiUtils.getRawDpSize(mActivity, 70);
            ll.setLayoutParams(layoutParams);
            ll.setGravity(Gravity.CENTER);

            tv = new TextView(mActivity);
            tv.setTextColor(mActivity.getResources().getColorStateList(R.color.text_dark_gray_btn_white));
            ll.addView(tv);
        }
    }

    class ItemClickedListener implements BaseRecycleViewAdapter.OnItemClickListener {

        @Override
        public void onItemClicked(View v, int position) {
            // v is the row's root FrameLayout, and child 0 is ll. Its tag is set on every bind
            // path, so unboxing it here does not meet a missing tag on a bound row.
            boolean enable = (boolean) ((FrameLayout) v).getChildAt(0).getTag();
            if(enable) {
                // Disabled rows are ignored, and the previous selection stays as it was.
                mSelectedClassTimeBean = getBeanList().get(position);
                EventBus.getDefault().post(new TimeClickedEvent(getBeanList().get(position)));
            }
        }
    }

    /**
     * A non-static inner class, so each event also holds a reference to the adapter that posted
     * it.
     */
    public class TimeClickedEvent {
        private SelfReservedModel.ClassTimeBean timeBean;

        public TimeClickedEvent(SelfReservedModel.ClassTimeBean timeBean) {
            this.timeBean = timeBean;
        }

        public SelfReservedModel.ClassTimeBean getTimeBean() {
            return timeBean;
        }
    }
}
