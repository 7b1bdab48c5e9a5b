/*
 * Shows the self-reserved booking screen in two modes. Teacher mode has a paged teacher list and a
 * right-hand filter drawer; calendar mode has a date strip and a time grid fragment that pick a
 * slot before teachers load. The fragment acts as the View for SelfReservedPresenter: it forwards
 * clicks, scroll-to-bottom and filter choices, and gets lists and mode changes back. Adapters and
 * the title bar reach it through EventBus events, so it registers in onCreate and unregisters in
 * onDestroy. A chosen teacher either opens a detail dialog or starts one of two booking
 * activities, depending on the current mode.
 */
package com.velvevel.xuebang.page.main.self_reserved;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.engine.FragmentEngine;
import com.velvevel.xuebang.page.base.BaseFragment;
import com.velvevel.xuebang.page.main.MainActivity;
import com.velvevel.xuebang.page.main.autonomously.BookingTeacherAct;
import com.velvevel.xuebang.page.main.autonomously.ReservationCourseAct;
import com.velvevel.xuebang.page.main.autonomously.TeacherInfoFragment;
import com.velvevel.xuebang.page.main.self_reserved.adapter.DateListAdapter;
import com.velvevel.xuebang.page.main.self_reserved.adapter.NationalityListAdapter;
import com.velvevel.xuebang.page.main.self_reserved.adapter.TeacherListAdapter;
import com.velvevel.xuebang.page.main.self_reserved.adapter.TimeListAdapter;
import com.velvevel.xuebang.page.main.videoplay.VideoPlayAcitivity;
import com.velvevel.xuebang.untils.StringUtils;
import com.velvevel.xuebang.view.CustomRecycleViewDivider;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelfReservedFragment extends BaseFragment implements SelfReservedContract.View {

    /**
     * The date strip container is hidden at start and shown only in calendar mode.
     */
    @BindView(R.id.ll_fragment_self_reserved_date_list)
    LinearLayout ll_fragment_self_reserved_date_list;
    @BindView(R.id.iv_fragment_self_reserved_left_arrow)
    ImageView iv_fragment_self_reserved_left_arrow;
    @BindView(R.id.iv_fragment_self_reserved_right_arrow)
    ImageView iv_fragment_self_reserved_right_arrow;
    @BindView(R.id.rv_fragment_self_reserved_teacher_list)
    RecyclerView rv_fragment_self_reserved_teacher_list;
    /**
     * This is the right-hand drawer panel with the nationality, gender and history filters.
     * Whether it is open decides what a title-bar click does.
     */
    @BindView(R.id.ll_fragment_self_reserved_right)
    LinearLayout ll_fragment_self_reserved_right;
    /**
     * It stays null until setNationalityList runs, so resetRadioButton and confirmFilter both
     * check it first.
     */
    private NationalityListAdapter nationalityAdapter;
    @BindView(R.id.rv_fragment_self_reserved_right_nationality_list)
    RecyclerView rv_fragment_self_reserved_right_nationality_list;
    @BindView(R.id.rg_fragment_self_reserved_gender)
    RadioGroup rg_fragment_self_reserved_gender;
    @BindView(R.id.rb_fragment_self_reserved_male)
    RadioButton rb_fragment_self_reserved_male;
    @BindView(R.id.rb_fragment_self_reserved_female)
    RadioButton rb_fragment_self_reserved_female;
    @BindView(R.id.rg_fragment_self_reserved_history)
    RadioGroup rg_fragment_self_reserved_history;
    @BindView(R.id.rb_fragment_self_reserved_had)
    RadioButton rb_fragment_self_reserved_had;
    @BindView(R.id.rb_fragment_self_reserved_never)
    RadioButton rb_fragment_self_reserved_never;
    @BindView(R.id.btn_fragment_self_reserved_reset)
    Button btn_fragment_self_reserved_reset;
    @BindView(R.id.btn_fragment_self_reserved_comfirm)
    Button btn_fragment_self_reserved_comfirm;
    @BindView(R.id.drawer_layout_fragment_self_reserved)
    DrawerLayout drawer_layout_fragment_self_reserved;
    @BindView(R.id.tv_fragment_self_reserved_teacher_mode)
    TextView tv_fragment_self_reserved_teacher_mode;
    @BindView(R.id.tv_fragment_self_reserved_calender_mode)
    TextView tv_fragment_self_reserved_calender_mode;
    @BindView(R.id.rv_fragment_self_reserved_date_list)
    RecyclerView rv_fragment_self_reserved_date_list;

    /**
     * It is replaced on every setTeacherList. addTeacherList uses it without a null check, so a
     * first page must be set before any further page arrives.
     */
    private TeacherListAdapter mAdapter;
    private SelfReservedContract.Presenter mPresenter;
    private FragmentEngine mFragmentEngine;
    /**
     * One instance is created in init and reused. It is added to or removed from the teacher list
     * frame as mode, date and time choices change.
     */
    private SelfReservedTimeGroupFragment timeGroupFragment;
    /**
     * It stays null until setDataList runs. Time-slot handling and calendar-mode booking read it
     * without a null check.
     */
    private DateListAdapter mDateListAdapter;
    /**
     * Holds the working-hours id of the last clicked time slot, sent as selectWorkHourId when
     * booking. It is 0 until a slot is clicked, and a 0 blocks calendar-mode booking.
     */
    private long mTimeId;
    /**
     * True means the next drawer close clears the filters. confirmFilter sets it to false so a
     * confirmed filter survives that one close.
     */
    private Boolean isMenuReset = true;

    @Override
    protected void initRootView() {
        setRootView(R.layout.fragment_self_reserved);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because registration lasts until onDestroy, the @Subscribe handlers below also receive
        // events while the fragment is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void init() {

        // The time grid fragment and the engine are built before the presenter, so onModeChanged,
        // which uses both, finds them ready whenever the presenter calls it.
        timeGroupFragment = new SelfReservedTimeGroupFragment();
        mFragmentEngine = new FragmentEngine(this, true);
        mPresenter = new SelfReservedPresenter(this);
        initView();
    }

    private void initView() {
        // The screen starts in the teacher layout; onModeChanged shows or hides the date strip
        // afterwards.
        ll_fragment_self_reserved_date_list.setVisibility(View.GONE);
        LinearLayoutManager timeListManager = new LinearLayoutManager(mActivity);
        timeListManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_fragment_self_reserved_date_list.setLayoutManager(timeListManager);
        rv_fragment_self_reserved_date_list.addItemDecoration(new CustomRecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.gray)));

        rv_fragment_self_reserved_teacher_list.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_fragment_self_reserved_teacher_list.addItemDecoration(new CustomRecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.trans)));
        // Checks on every scroll state change (drag start, settling, idle), not on every scrolled
        // pixel. Each change that finds the list at its bottom asks the presenter for the next
        // page.
        rv_fragment_self_reserved_teacher_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (isSlideToBottom(recyclerView)) {
                    mPresenter.teacherListLoadMore();
                }
            }
        });

        // Shows three nationality cells per row. The two white decorations space them both across
        // and down.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        rv_fragment_self_reserved_right_nationality_list.setLayoutManager(layoutManager);
        rv_fragment_self_reserved_right_nationality_list.addItemDecoration(new CustomRecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.white)));
        rv_fragment_self_reserved_right_nationality_list.addItemDecoration(new CustomRecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.white)));

        drawer_layout_fragment_self_reserved.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Only a close not caused by confirmFilter clears the selections. The flag is then
                // restored, so later plain closes reset again.
                if (isMenuReset)
                    resetRadioButton();
                isMenuReset = true;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    public void setTeacherList(List<SelfReservedModel.TeacherListBean> teacherListBean) {
        // A new adapter replaces the old one, so the list starts over from the given page instead
        // of appending.
        mAdapter = new TeacherListAdapter(mActivity, teacherListBean);
        rv_fragment_self_reserved_teacher_list.setAdapter(mAdapter);
    }

    @Override
    public void addTeacherList(List<SelfReservedModel.TeacherListBean> teacherListBean,boolean haveMore) {
        // The count is taken before appending so the scroll lands on the first new teacher. For
        // example, 10 shown plus 5 added scrolls to position 10. If nothing was added, the list
        // stays where it is.
        int lastItemCount = mAdapter.getItemCount();
        if (teacherListBean != null) {
            mAdapter.addTeacherList(teacherListBean);
        }
        mAdapter.notifyDataSetChanged();

        if (lastItemCount != mAdapter.getItemCount()) {
            rv_fragment_self_reserved_teacher_list.scrollToPosition(lastItemCount);
        }
    }

    @Override
    public void setNationalityList(List<SelfReservedModel.NationalityBean> nationalityBeanList) {

        nationalityAdapter = new NationalityListAdapter(mActivity, nationalityBeanList);
        rv_fragment_self_reserved_right_nationality_list.setAdapter(nationalityAdapter);
    }

    @Override
    public void onModeChanged(int modeCode) {

        // Both tabs are cleared first so exactly one ends up selected.
        tv_fragment_self_reserved_teacher_mode.setSelected(false);
        tv_fragment_self_reserved_calender_mode.setSelected(false);
        if (modeCode == SelfReservedPresenter.CALENDER_MODE) {
            ll_fragment_self_reserved_date_list.setVisibility(View.VISIBLE);
            tv_fragment_self_reserved_calender_mode.setSelected(true);
            mFragmentEngine.addFragment(R.id.fl_fragment_self_reserved_teacher_list, timeGroupFragment);
            // In calendar mode an empty text with color 0 is posted for the title's right-hand
            // text. The filter drawer opens from the title only in teacher mode anyway.
            EventBus.getDefault().post(new TitleRightTextEvent("", 0));
            if (mDateListAdapter != null)
                mDateListAdapter.clean();
            // The isToday call waits 200 ms on a Handler bound to the calling main thread, instead
            // of running straight after addFragment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    timeGroupFragment.isToday(true);

                }
            }, 200);
            // Announces today as the selected date, matching the isToday(true) sent to the time
            // grid.
            EventBus.getDefault().post(new SelectedDateEvent(true));

        } else {
            tv_fragment_self_reserved_teacher_mode.setSelected(true);
            ll_fragment_self_reserved_date_list.setVisibility(View.GONE);
            if (timeGroupFragment != null)
                mFragmentEngine.removeFragment(timeGroupFragment);
            // Teacher mode posts the filter label in orange-red as the title's right-hand text,
            // which opens the drawer when clicked.
            EventBus.getDefault().post(new TitleRightTextEvent("筛选", R.color.orange_red));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // start is called on every resume, not only the first, so the presenter sees it again each
        // time the screen comes back.
        mPresenter.start();

    }

    @Override
    public void setDataList(SelfReservedModel.ClassDateListBean list) {
        // As with teachers, each date list gets a fresh adapter, which also resets any date
        // selection held in the old one.
        mDateListAdapter = new DateListAdapter(mActivity, list);
        rv_fragment_self_reserved_date_list.setAdapter(mDateListAdapter);
    }

    /**
     * The bottom is in view when visible height plus scrolled distance reaches the content height.
     * For example, extent 800 plus offset 1200 against range 2000 returns true, while offset 1100
     * returns false. A list shorter than the view has extent equal to range at offset 0, so it
     * counts as at the bottom.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }

        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }

    @OnClick({R.id.tv_fragment_self_reserved_teacher_mode, R.id.tv_fragment_self_reserved_calender_mode})
    @Override
    public void onClick(View v) {

        // A click only asks the presenter to switch modes. The visible changes happen later in
        // onModeChanged.
        switch (v.getId()) {
            case R.id.tv_fragment_self_reserved_teacher_mode:
                mPresenter.switchModeTo(SelfReservedPresenter.TEACHER_MODE);
                break;
            case R.id.tv_fragment_self_reserved_calender_mode:
                mPresenter.switchModeTo(SelfReservedPresenter.CALENDER_MODE);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the drawer selections on every pause, confirmed or not. The filter already sent
        // to the presenter is not touched here.
        resetRadioButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(MainActivity.TitleRightClickEvent event) {
        // A title-bar click toggles the drawer, but it opens only in teacher mode.
        if (drawer_layout_fragment_self_reserved.isDrawerOpen(ll_fragment_self_reserved_right)) {
            closeRightMenu();
        } else {
            if (mPresenter.getCurrentMode() == SelfReservedPresenter.TEACHER_MODE)
                showRightMenu();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(TimeListAdapter.TimeClickedEvent event) {
        // The date adapter must already exist. The slot's time marks the selected item before the
        // selected date is read, and the slot id is kept in mTimeId for the booking that follows.
        mDateListAdapter.setSelectedItem(event.getTimeBean().getTime());
        String date = mDateListAdapter.getSelectedDate();
        long timeId = event.getTimeBean().getId();
        mTimeId = timeId;
        mPresenter.getTeacherListDataFromTime(date, timeId);
        // The time grid is removed so the teacher list for that slot shows in its place.
        mFragmentEngine.removeFragment(timeGroupFragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(DateListAdapter.DateChangedEvent event) {

        // A new date brings the time grid back if an earlier slot choice removed it.
        if (!timeGroupFragment.isVisible()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isToday", event.isToday());
            mFragmentEngine.addFragment(R.id.fl_fragment_self_reserved_teacher_list, timeGroupFragment);
        }
        timeGroupFragment.isToday(event.isToday());
        // Passes the date's isToday on both to the time grid directly and to any SelectedDateEvent
        // subscriber.
        EventBus.getDefault().post(new SelectedDateEvent(event.isToday()));

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(TeacherListAdapter.TeacherSelectedEvent event) {
        SelfReservedModel.TeacherListBean teacherBean = event.getTeacherBean();
        boolean isShowDetail = event.isShowDetail();
        // A detail request opens the dialog; any other selection goes straight to booking.
        if (isShowDetail) {
            showTeacherDetail(teacherBean);
        } else {
            onClickedTeacherItem(teacherBean);
        }
    }

    @OnClick({R.id.iv_fragment_self_reserved_left_arrow, R.id.iv_fragment_self_reserved_right_arrow})
    protected void onClickDateArrow(View v) {
        // Without the dates (setDataList has not run) there is no day to move to.
        if (mDateListAdapter == null)
            return;
        switch (v.getId()) {
            case R.id.iv_fragment_self_reserved_left_arrow:
                // setCurrentPosition takes a step of -1 or +1 and returns the position the strip
                // then scrolls to.
                rv_fragment_self_reserved_date_list.scrollToPosition(mDateListAdapter.setCurrentPosition(-1));
                break;
            case R.id.iv_fragment_self_reserved_right_arrow:
                rv_fragment_self_reserved_date_list.scrollToPosition(mDateListAdapter.setCurrentPosition(1));
                break;
        }
    }

    private void showTeacherDetail(final SelfReservedModel.TeacherListBean teacherBean) {
        final TeacherInfoFragment teacherInfoFragment = TeacherInfoFragment.getInstance();
        teacherInfoFragment.setData(teacherBean, true);
        teacherInfoFragment.setInfoInterFaceListener(new TeacherInfoFragment.SetInfoInterFace() {
            @Override
            public void cancel() {
                teacherInfoFragment.dismiss();
            }

            @Override
            public void promptlyMakeAnAppointment() {
                teacherInfoFragment.dismiss();
                // Booking from the dialog takes the same path as tapping the teacher row, so the
                // mode rules still apply.
                onClickedTeacherItem(teacherBean);
            }

            @Override
            public void lookVideoInfo() {
                // The player gets a one-item URL list under "urllist" plus a "from" label naming
                // the source screen.
                ArrayList<String> urlList = new ArrayList<>();
                urlList.add(teacherBean.getVedioUrl());
                teacherInfoFragment.dismiss();
                Intent intent = new Intent(mActivity, VideoPlayAcitivity.class);
                intent.putStringArrayListExtra("urllist", urlList);
                intent.putExtra("from", "外教资料卡");
                startActivity(intent);

            }
        });
        teacherInfoFragment.show(getFragmentManager(), "choiceBirthdayFrag");
    }

    private void onClickedTeacherItem(SelfReservedModel.TeacherListBean teacherBean) {
        // Calendar-mode booking needs four things: a non-zero working-hours id on the teacher,
        // class time and date passing StringUtils.noNull, and a clicked slot in mTimeId. If any of
        // these is missing, the tap does nothing.
        if (mPresenter.getCurrentMode() == SelfReservedPresenter.CALENDER_MODE) {
            String teacherName = teacherBean.getFullName();
            long foreignTeacherWorkingHoursId = teacherBean.getForeignTeacherWorkingHoursId();
            long foreignTeacherId = teacherBean.getUserId();
            String schoolTime = teacherBean.getWorkingHours();
            String classScheduleDate = mDateListAdapter.getSelectedDate();
            long workingHoursId = mTimeId;

            if (foreignTeacherWorkingHoursId != 0 && StringUtils.noNull(schoolTime) && StringUtils.noNull(classScheduleDate) && workingHoursId != 0) {
                Intent intent = new Intent(mActivity, ReservationCourseAct.class);
                intent.putExtra("teacherName", teacherName);
                intent.putExtra("foreignTeacherWorkingHoursId", foreignTeacherWorkingHoursId);
                intent.putExtra("foreignTeacherId", foreignTeacherId);
                intent.putExtra("schoolTime", schoolTime);
                intent.putExtra("classScheduleDate", classScheduleDate);
                intent.putExtra("selectWorkHourId", workingHoursId);
                startActivity(intent);
            }
        } else {
            gotoReservedClass(teacherBean);
        }
    }

    private void gotoReservedClass(SelfReservedModel.TeacherListBean teacherBean) {
        Intent intent = new Intent(mActivity, BookingTeacherAct.class);
        // The whole bean travels as an extra, so its type has to be Serializable or Parcelable for
        // this putExtra to compile.
        intent.putExtra("TeacherListBean", teacherBean);
        startActivity(intent);
    }

    private void showRightMenu() {
        drawer_layout_fragment_self_reserved.openDrawer(ll_fragment_self_reserved_right);
    }

    private void closeRightMenu() {
        drawer_layout_fragment_self_reserved.closeDrawer(ll_fragment_self_reserved_right);

    }

    @OnClick(R.id.btn_fragment_self_reserved_reset)
    protected void resetRadioButton() {
        if (nationalityAdapter != null)
            nationalityAdapter.resetSelected();
        rg_fragment_self_reserved_gender.clearCheck();
        rg_fragment_self_reserved_history.clearCheck();
    }

    @OnClick(R.id.btn_fragment_self_reserved_comfirm)
    protected void confirmFilter() {
        // Set before closing so onDrawerClosed keeps the confirmed choices.
        isMenuReset = false;
        if (drawer_layout_fragment_self_reserved.isDrawerOpen(ll_fragment_self_reserved_right)) {
            closeRightMenu();
        }
        // Before setNationalityList has run there is no nationality to filter by (-1).
        int nationalityId = nationalityAdapter != null ? nationalityAdapter.getSelectedNationalityId() : -1;

        // -1 means no filter for each field. Gender 1 is the male button and 2 the female button;
        // reserve 1 is the "had" button and 0 the "never" button. For example, only female checked
        // gives gender 2 and reserve -1.
        int gender = -1;
        switch (rg_fragment_self_reserved_gender.getCheckedRadioButtonId()) {
            case R.id.rb_fragment_self_reserved_male:
                gender = 1;
                break;
            case R.id.rb_fragment_self_reserved_female:
                gender = 2;
                break;
        }

        int reserve = -1;
        switch (rg_fragment_self_reserved_history.getCheckedRadioButtonId()) {
            case R.id.rb_fragment_self_reserved_had:
                reserve = 1;
                break;
            case R.id.rb_fragment_self_reserved_never:
                reserve = 0;
                break;
        }


        // An empty class time and -1 working hours leave the time filter off for this query.
        mPresenter.getTeacherListData(nationalityId, gender, reserve, "", -1);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks registration first, so unregister runs only when the fragment is actually
        // registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * A non-static inner class, so each instance keeps a reference to the fragment that created
     * it. It carries whether the selected date is today.
     */
    public class SelectedDateEvent {
        private boolean isToday;

        public boolean isToday() {
            return isToday;
        }

        public SelectedDateEvent(boolean isToday) {
            this.isToday = isToday;
        }
    }


    /**
     * Carries the text and color resource for the title bar's right-hand text. Calendar mode posts
     * color 0 when no color applies.
     */
    public class TitleRightTextEvent {
        private String text;
        @ColorRes
        private int color;

        public TitleRightTextEvent(String text, @ColorRes int color) {
            this.text = text;
            this.color = color;
        }

        public String getText() {
            return text;
        }

        public int getColor() {
            return color;
        }
    }

    @Override
    protected void startStatisticsView() {
        // Start and end use the same page label so the two analytics calls pair up.
        TCAgent.onPageStart(mActivity,"主页-自主约课");
    }

    @Override
    protected void endStatisticsView() {
        TCAgent.onPageEnd(mActivity,"主页-自主约课");
    }
}
