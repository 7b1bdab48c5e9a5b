/*
 * Shows a fixed grid of half-hour class slots in a five-column RecyclerView with gray dividers and
 * hands them to TimeListAdapter along with a today flag. The flag comes from isToday or from
 * SelectedDateEvent messages. The fragment registers itself on the default EventBus when its root
 * view is built and unregisters in onDestroy. The analytics agent records page start and end under
 * one page name.
 */
package com.velvevel.xuebang.page.main.self_reserved;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.base.BaseFragment;
import com.velvevel.xuebang.page.main.self_reserved.adapter.TimeListAdapter;
import com.velvevel.xuebang.view.CustomRecycleViewDivider;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelfReservedTimeGroupFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private TimeListAdapter timeListAdapter;
    /**
     * Kept as a field so init builds its adapter with a value set by isToday before init ran.
     */
    private boolean isToday=true;

    private List<SelfReservedModel.ClassTimeBean> mTimeList;
    @Override
    protected void initRootView() {
        mRecyclerView=new RecyclerView(getActivity());
        setRootView(mRecyclerView);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // The check avoids registering twice if the root view is built again; EventBus rejects a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void init() {
        // Five columns put the 24 slots below into four full rows and a fifth row with four cells.
        GridLayoutManager layoutManager=new GridLayoutManager(getActivity(),5);
            mRecyclerView.setLayoutManager(layoutManager);
        // The root view's existing layout params are reused and widened so the grid fills its
        // parent both ways.
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
         layoutParams.height=ViewGroup.LayoutParams.MATCH_PARENT;
         layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
            mRecyclerView.setLayoutParams(layoutParams);
        // Two dividers, one per orientation, draw gray lines between cells in both directions.
        mRecyclerView.addItemDecoration(new CustomRecycleViewDivider(mActivity,LinearLayoutManager.VERTICAL,1,getResources().getColor(R.color.gray)));
        mRecyclerView.addItemDecoration(new CustomRecycleViewDivider(mActivity,LinearLayoutManager.HORIZONTAL,1,getResources().getColor(R.color.gray)));
        mTimeList = new ArrayList<>();
        // Each slot gets its label, a number that rises by one per slot from 10 to 33, and the
        // hour and minute that match the label, in 30-minute steps from 09:30 to 21:00.
        mTimeList.add(new SelfReservedModel.ClassTimeBean("09:30",10,9,30));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("10:00",11,10,0));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("10:30",12,10,30));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("11:00",13,11,0));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("11:30",14,11,30));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("12:00",15,12,0));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("12:30",16,12,30));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("13:00",17,13,0));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("13:30",18,13,30));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("14:00",19,14,0));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("14:30",20,14,30));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("15:00",21,15,0));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("15:30",22,15,30));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("16:00",23,16,0));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("16:30",24,16,30));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("17:00",25,17,0));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("17:30",26,17,30));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("18:00",27,18,0));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("18:30",28,18,30));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("19:00",29,19,0));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("19:30",30,19,30));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("20:00",31,20,0));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("20:30",32,20,30));
        mTimeList.add(new SelfReservedModel.ClassTimeBean("21:00",33,21,0));
        timeListAdapter = new TimeListAdapter(mActivity, mTimeList,isToday);
        mRecyclerView.setAdapter(timeListAdapter);
    }

    public void  isToday(boolean isToday){
        this.isToday=isToday;
         // A new adapter is built rather than calling setToday; it is attached only once the
         // RecyclerView exists, and init builds its own adapter from the stored flag.
         timeListAdapter=new TimeListAdapter(mActivity,mTimeList,isToday);
        if (mRecyclerView!=null){
        mRecyclerView.setAdapter(timeListAdapter);
        }
    }
    /**
     * Runs on the main thread, so the adapter can be changed directly; events that arrive before
     * init are ignored because the adapter is still null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(final SelfReservedFragment.SelectedDateEvent event) {
        if (timeListAdapter!=null){
            timeListAdapter.setToday(event.isToday());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 注销事件接受广播
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void startStatisticsView() {
        TCAgent.onPageStart(mActivity, "主页-自主约课");

    }

    @Override
    protected void endStatisticsView() {
        TCAgent.onPageEnd(mActivity, "主页-自主约课");

    }
}
