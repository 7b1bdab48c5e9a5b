/*
 * Lists finished classes for one chosen year and month. Each page start and each pull-down refresh
 * asks for the months that have finished classes (tag 1). loadDataSuccess turns those "year-month"
 * strings into a list of distinct years and picks the last one. setYear builds that year's
 * distinct months and picks the last one, and setMonth asks for that month's classes (tag 2). The
 * tag 2 reply fills one ClassListAdapter that is kept between replies, and a row click opens the
 * detail fragment with that order. The year and month popups re-enter the same chain through
 * setYear and setMonth, so choosing a year also resets the month and reloads the list.
 */
package com.velvevel.xuebang.page.main.finished;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.ClassDataBean;
import com.velvevel.xuebang.bean.ReservedClassBean;
import com.velvevel.xuebang.netlib.presenter.GetCompleteYearAndMonthPresenter;
import com.velvevel.xuebang.netlib.presenter.GetCompletedClassPresenter;
import com.velvevel.xuebang.netlib.utils.GsonUtils;
import com.velvevel.xuebang.netlib.view.GetCompleteYearAndMonthView;
import com.velvevel.xuebang.netlib.view.GetCompletedClassView;
import com.velvevel.xuebang.page.base.BaseFragment;
import com.velvevel.xuebang.page.main.ClassListAdapter;
import com.velvevel.xuebang.page.main.finished.detail.FinishedClassDetailFragment;
import com.velvevel.xuebang.view.BaseRecycleViewAdapter;
import com.velvevel.xuebang.view.CustomRecycleViewDivider;
import com.velvevel.xuebang.widget.DateSelectDropPopup;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FinishedClassFragment extends BaseFragment implements GetCompleteYearAndMonthView, GetCompletedClassView{

    private GetCompleteYearAndMonthPresenter getCompleteYearAndMonthPresenter;
    private GetCompletedClassPresenter getCompletedClassPresenter;

    @BindView(R.id.rv_finished_class_fragment)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_finished_class_fragment_year)
    TextView tv_finished_class_fragment_year;   // 按年选择
    @BindView(R.id.tv_finished_class_fragment_month)
    TextView tv_finished_class_fragment_month;  // 按月选择
    @BindView(R.id.ll_fragment_finished_class_list)
    LinearLayout ll_fragment_finished_class_list;

    private DateSelectDropPopup yearPop;
    private DateSelectDropPopup monthPop;

    /**
     * yearList holds the distinct year parts of mDateList in first-seen order, and monthList holds
     * the distinct month parts for currentYear. The popups are shown these lists and told which
     * index to mark, so any index passed to setSelected must follow the order of these lists.
     */
    private ArrayList<String> yearList;
    private ArrayList<String> monthList;
    /**
     * currentYear and currentMonth are joined with "-" to form the tag 2 query, so year "Y" and
     * month "M" request "Y-M". setMonth reads currentYear, so setYear must have set it first.
     */
    private String currentYear;
    private String currentMonth;
    /**
     * Built on the first non-empty tag 2 reply and reused after that. startStatisticsView sets it
     * back to null, so the next reply makes a new adapter and attaches it and its click listener
     * again.
     */
    private ClassListAdapter reservedClassAdapter;

    /**
     * Month array from the latest tag 1 reply. setYear scans it, so it has to be filled before any
     * year is set.
     */
    private List<String> mDateList;
    private ReservedClassBean reservedClassBean;

    @Override
    protected void initRootView() {
        addContentView(R.layout.fragment_finished_class);
    }

    @Override
    protected void init() {
        noTitle(true);
        getCompleteYearAndMonthPresenter = new GetCompleteYearAndMonthPresenter(this, mActivity);
        getCompletedClassPresenter = new GetCompletedClassPresenter(this, mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new CustomRecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.light_grey)));
        // YearListener and MonthListener pass the string picked in each popup straight to setYear
        // and setMonth.
        yearPop = new DateSelectDropPopup(mActivity, new YearListener(), tv_finished_class_fragment_year, "年");
        monthPop = new DateSelectDropPopup(mActivity, new MonthListener(), tv_finished_class_fragment_month, "月");
        useSwipeRefresh();
        setRightText(GloableParams.studentInfoBean.getMechanismName());
    }

    @Override
    protected void onDownRefresh() {
        getDateData();
    }

    @OnClick({R.id.tv_finished_class_fragment_year, R.id.tv_finished_class_fragment_month})
    public void onClick(View v){
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_finished_class_fragment_year:  // Year Pop
                // Shows the years from the latest tag 1 reply; yearList stays null until the first
                // such reply arrives.
                yearPop.show(yearList);
                break;
            case R.id.tv_finished_class_fragment_month: // Month Pop
                if(monthPop != null) {
                    monthPop.show(monthList);
                }
                break;
        }
    }

    private void getDateData(){
        // Tag 1 sends the reply into the date branch of loadDataSuccess.
        getCompleteYearAndMonthPresenter.getCompleteYearAndMonth(GloableParams.UID, 1);
    }

    /**
     * Rebuilds monthList from the entries whose year part equals year, then selects its last
     * month. Example: mDateList ["Y1-11", "Y2-01", "Y2-03"] with year "Y2" gives monthList ["01",
     * "03"], popup index 1, and a request for "Y2-03". A year taken from yearList matches at least
     * the entry it came from, which keeps monthList non-empty for the last-index pick.
     */
    private void setYear(String year){
        tv_finished_class_fragment_year.setText(year+"年");
        currentYear = year;
        monthList = new ArrayList<>();
        for (String date : mDateList) {
            if(date.split("-")[0].equals(currentYear) && !monthList.contains(date.split("-")[1])){  // 如果当前年和课程年一致,且list中没有该月份
                monthList.add(date.split("-")[1]);
            }
        }
        // The popup mark is moved before setMonth so that it matches the month about to load.
        monthPop.setSelected(monthList.size()-1);
        setMonth(monthList.get(monthList.size()-1));    // 默认选择最后一个月份
    }

    /**
     * Reached from setYear and from the month popup; a pick in the month popup only re-queries
     * within currentYear.
     */
    private void setMonth(String month){
        currentMonth = month;
        tv_finished_class_fragment_month.setText(month+"月");
        getClassData(currentYear+"-"+currentMonth); // 根据选择的年月份,获取已完成课程
    }

    private void getClassData(String yearAndMonth){
        // Tag 2 sends the reply into the class-list branch of loadDataSuccess.
        getCompletedClassPresenter.getCompletedClass(GloableParams.UID, yearAndMonth, 2);
    }

    @Override
    public void showProgress(int requestTag) {
        loadingShow();
    }

    @Override
    public void hideProgress(int requestTag) {
        loadingDismiss();
    }

    @Override
    public void loadDataSuccess(JSONObject data, int requestTag) {
        // A null reply for either tag changes nothing on screen.
        if(data != null){
            if(requestTag == 1){    // 获取日期
                ClassDataBean classDataBean = GsonUtils.getInstance().parseJson(data.toString(), ClassDataBean.class);
                if(classDataBean != null){
                    ll_fragment_finished_class_list.setVisibility(View.VISIBLE);
                    mDateList = classDataBean.getMonthArray();              // 有数据后取mArray
                    yearList = new ArrayList<>();
                    for (String date : mDateList) {
                        // Entries without "-" are skipped and duplicate years are kept out, so
                        // ["Y1-11", "Y1-12", "Y2-01"] gives ["Y1", "Y2"], and the last year, Y2,
                        // is chosen below.
                        if(date.contains("-") && !yearList.contains(date.split("-")[0])){
                            yearList.add(date.split("-")[0]);
                        }
                    }
                    // An empty month array, or one without a "year-month" entry, hides the list
                    // area as no date data does.
                    if (yearList.isEmpty()) {
                        ll_fragment_finished_class_list.setVisibility(View.INVISIBLE);
                        return;
                    }
                    // setYear runs before the year popup is marked; it loads the month list and
                    // then the classes of the last year.
                    setYear(yearList.get(yearList.size()-1));
                    yearPop.setSelected(yearList.size()-1);
                }else{
                    // A reply that parses to no bean hides the whole list area.
                    ll_fragment_finished_class_list.setVisibility(View.INVISIBLE);
                }
            }else if(requestTag == 2){  // 获取已完成的课程
                reservedClassBean = GsonUtils.getInstance().parseJson(data.toString(), ReservedClassBean.class);
                // The list is made visible before the reply is checked, so a null bean leaves the
                // previous rows on screen.
                mRecyclerView.setVisibility(View.VISIBLE);
                if(reservedClassBean != null){
                    // An empty order list hides the list instead of showing an empty adapter, and
                    // the adapter keeps its old rows.
                    if(reservedClassBean.getOrderList().size() > 0) {
                        if (reservedClassAdapter == null) {
                            reservedClassAdapter = new ClassListAdapter(mActivity, reservedClassBean.getOrderList());
                            mRecyclerView.setAdapter(reservedClassAdapter);
                            reservedClassAdapter.setOnItemClickListener(new BaseRecycleViewAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClicked(View v, int position) {
                                    FinishedClassDetailFragment finishedClassDetailFragment = new FinishedClassDetailFragment();
                                    Bundle bundle = new Bundle();
                                    // Reads the current reservedClassBean at click time, so a
                                    // later tag 2 result changes what a position opens.
                                    bundle.putParcelable("dataBean", reservedClassBean.getOrderList().get(position));
                                    finishedClassDetailFragment.setArguments(bundle);
                                    replaceFragment(R.id.fl_base_acitivity_bg, finishedClassDetailFragment);
                                }
                            });
                        } else {
                            // Reuse path: the adapter gets the new order list and redraws every
                            // row.
                            reservedClassAdapter.setListBean(reservedClassBean.getOrderList());
                            reservedClassAdapter.notifyDataSetChanged();
                        }
                    }else{
                        mRecyclerView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void loadDataError(String e, int requestTag) {
        showToast(e);
        loadingDismiss();
    }

    @Override
    protected void startStatisticsView() {
        // Dropping the adapter here makes the next class reply build a fresh one. getDateData then
        // restarts the whole chain: dates first, then year, month and classes.
        reservedClassAdapter = null;
        getDateData();
        TCAgent.onPageStart(mActivity, "主页-完成课程列表");
    }

    @Override
    protected void endStatisticsView() {
        TCAgent.onPageEnd(mActivity, "主页-完成课程列表");
    }

    /**
     * Inner classes, so each popup pick reaches this fragment's setYear or setMonth.
     */
    class YearListener implements DateSelectDropPopup.PopupListener{
        @Override
        public void onItemClicked(String s) {
            setYear(s);
        }
    }

    class MonthListener implements DateSelectDropPopup.PopupListener{
        @Override
        public void onItemClicked(String s) {
            setMonth(s);
        }
    }


}
