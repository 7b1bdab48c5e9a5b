/*
 * Lets the user pick a date and then a time slot for one teacher, and hands the chosen slot to
 * ReservationCourseAct. init reads the teacher from the intent and requests the booking period
 * with tag 1. That response fills the horizontal date strip and at once requests the first day's
 * slots with tag 2. Tapping a date goes through changeData, which also requests slots with tag 2,
 * and each tag 2 response fills the four-column slot grid. Both presenters report to the same
 * loadDataSuccess, so requestTag alone decides how a response is parsed, and requestedDate holds
 * the asked-for date until its slots arrive.
 */
package com.velvevel.xuebang.page.main.autonomously;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.GetPeriodsBean;
import com.velvevel.xuebang.bean.GetTeachersTimes;
import com.velvevel.xuebang.bean.TeacherPeriodDate;
import com.velvevel.xuebang.netlib.presenter.GetPeriodsPresnter;
import com.velvevel.xuebang.netlib.presenter.GetTeachersTimesPresenter;
import com.velvevel.xuebang.netlib.utils.GsonUtils;
import com.velvevel.xuebang.netlib.view.GetPeroidsView;
import com.velvevel.xuebang.netlib.view.GetTeachersTimesView;
import com.velvevel.xuebang.page.adapter.ChoiceReservationTimeAdapter;
import com.velvevel.xuebang.page.adapter.PeriodAdapter;
import com.velvevel.xuebang.page.base.BaseActivity;
import com.velvevel.xuebang.page.main.self_reserved.SelfReservedModel;
import com.velvevel.xuebang.page.main.videoplay.VideoPlayAcitivity;
import com.velvevel.xuebang.untils.PracticeUtils;
import com.velvevel.xuebang.untils.ToastUtils;
import com.velvevel.xuebang.view.MDGridRvDividerDecoration;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可预约老师时间
 */
public class BookingTeacherAct extends BaseActivity implements PeriodAdapter.ChangeDate, GetPeroidsView, GetTeachersTimesView, View.OnClickListener, ChoiceReservationTimeAdapter.ChoiceTeachersTime {

    private TextView textView_booking_teacher_back;
    private TextView textView_teacher_name;
    private TextView textView_information;
    RecyclerView recyclerView_reservation_teacher_date;
    RecyclerView recyclerView_choice_reservation_time;
    private RelativeLayout relativelayout_empty_view;
    /**
     * Teacher passed in under the "TeacherListBean" extra; its user id keys both slot requests,
     * and its name and video URL feed the header and the info dialog.
     */
    private SelfReservedModel.TeacherListBean teacherListBean;

    /**
     * Null until the tag 1 response; then it holds the dates from the period's begin time to its
     * end time, as built by PracticeUtils.
     */
    private List<TeacherPeriodDate> teacherPeriodDates;
    private PeriodAdapter periodAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    private ChoiceReservationTimeAdapter choiceReservationTimeAdapter;

    private GetPeriodsPresnter getPeriodsPresenter;
    private GetTeachersTimesPresenter getTeachersTimesPresenter;

    /**
     * Slots from the latest tag 2 response that parsed, which are also handed to the slot grid.
     */
    private List<GetTeachersTimes> getTeachersTimes;

    /**
     * This is the date whose slots are on screen. It takes the requested date only when that
     * date's times arrive and is forwarded to ReservationCourseAct, so the booked date matches the
     * listed slots.
     */
    private String classScheduleDate;
    /**
     * Date of the most recent slot request, set just before each getTimes call; it is copied into
     * classScheduleDate only when a tag 2 response is handled.
     */
    private String requestedDate;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_booking_teacher);
        textView_booking_teacher_back = findViewById(R.id.textView_booking_teacher_back);
        textView_teacher_name = findViewById(R.id.textView_teacher_name);
        textView_information = findViewById(R.id.textView_information);
        recyclerView_reservation_teacher_date = findViewById(R.id.recyclerView_reservation_teacher_date);
        recyclerView_choice_reservation_time = findViewById(R.id.recyclerView_choice_reservation_time);
        relativelayout_empty_view = findViewById(R.id.relativelayout_empty_view);

        //控制年月日的滚动的列表
        LinearLayoutManager mTimeLayoutManager = new LinearLayoutManager(this);
        mTimeLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView_reservation_teacher_date.setLayoutManager(mTimeLayoutManager);
        // teacherPeriodDates is still null here; the dates reach the adapter later through
        // refreshData in the tag 1 branch.
        periodAdapter = new PeriodAdapter(this, R.layout.item_reservation_teacher_date, teacherPeriodDates);
        recyclerView_reservation_teacher_date.setAdapter(periodAdapter);
        // With this listener set, tapping a date calls changeData, which asks for that date's
        // slots.
        periodAdapter.setChangeDateListener(this);

        // Slots are laid out four per row and scroll vertically.
        mLayoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        recyclerView_choice_reservation_time.setLayoutManager(mLayoutManager);
        recyclerView_choice_reservation_time.addItemDecoration(new MDGridRvDividerDecoration(this));
        // The grid starts with no data, and this activity is its ChoiceTeachersTime callback, so
        // picking a slot calls choiceReservationTimes.
        choiceReservationTimeAdapter = new ChoiceReservationTimeAdapter(this, R.layout.item_reservation_teacher_time, null, this);
        recyclerView_choice_reservation_time.setAdapter(choiceReservationTimeAdapter);
    }

    @Override
    protected void init() {
        teacherListBean = getIntent().getParcelableExtra("TeacherListBean");
        if (teacherListBean != null) {
            // An empty full name shows "未填写" instead of a blank header.
            textView_teacher_name.setText(teacherListBean.getFullName().isEmpty() ? "未填写" : teacherListBean.getFullName());
        }
        getPeriodsPresenter = new GetPeriodsPresnter(this, mActivity);
        getTeachersTimesPresenter = new GetTeachersTimesPresenter(this, mActivity);
        // Tag 1 marks the period request and tag 2 the slot requests; loadDataSuccess branches on
        // this number.
        getPeriodsPresenter.getPeriods(1);
        textView_information.setOnClickListener(this);
        textView_booking_teacher_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_booking_teacher_back:
                finish();
                break;
            case R.id.textView_information:
                TeacherInfoFragment teacherInfoFragment = TeacherInfoFragment.getInstance();
                // The dialog gets the teacher through setData. Its cancel callback dismisses it,
                // its promptlyMakeAnAppointment callback does nothing, and lookVideoInfo opens the
                // video.
                teacherInfoFragment.show(mActivity.getFragmentManager(), "choiceBirthdayFrag");
                teacherInfoFragment.setData(teacherListBean, false);
                teacherInfoFragment.setInfoInterFaceListener(new TeacherInfoFragment.SetInfoInterFace() {

                    @Override
                    public void cancel() {
                        teacherInfoFragment.dismiss();
                    }

                    @Override
                    public void promptlyMakeAnAppointment() {

                    }

                    @Override
                    public void lookVideoInfo() {
                        // A null or empty video URL only shows a toast; otherwise the single URL
                        // goes to VideoPlayAcitivity as a one-item "urllist" together with a
                        // "from" label.
                        if (teacherListBean.getVedioUrl() == null || teacherListBean.getVedioUrl().isEmpty()) {
                            ToastUtils.showShortToast(BookingTeacherAct.this,"当前老师没有上传视频资料");
                        } else {
                            Intent intent = new Intent(mActivity, VideoPlayAcitivity.class);
                            intent.putExtra("from", "外教资料卡");
                            List<String> urllist = new ArrayList<>();
                            urllist.add(teacherListBean.getVedioUrl());
                            intent.putStringArrayListExtra("urllist", (ArrayList<String>) urllist);
                            startActivity(intent);
                        }
                    }
                });

                break;
        }
    }

    /**
     * 统计页面访问
     */
    @Override
    protected void startStatisticsView() {
        // The same page name is passed to onPageEnd in endStatisticsView, so the start and end of
        // this page pair up.
        TCAgent.onPageStart(this, "确认预约课程");
    }

    /**
     * 统计页面结束
     */
    @Override
    protected void endStatisticsView() {
        TCAgent.onPageEnd(this, "确认预约课程");
    }

    //选择日期
    @Override
    public void changeData(TeacherPeriodDate teacherPeriodDate) {
        requestedDate = teacherPeriodDate.getDate();
        // The user id is narrowed from long to int for the request, and tag 2 routes the reply to
        // the slot branch.
        getTeachersTimesPresenter.getTimes((int) teacherListBean.getUserId(), requestedDate, 2);
    }

    @Override
    public void showProgress(int requestTag) {
        // Both requests share these hooks; requestTag is not consulted.
        loadingShow();
    }

    @Override
    public void hideProgress(int requestTag) {
        loadingDismiss();
    }

    @Override
    public void loadDataSuccess(JSONObject jsonObject, int requestTag) {
        if (jsonObject != null) {
            // Any tag other than 1 is treated as a slot response.
            if (requestTag == 1) {
                GetPeriodsBean getPeriodsBean = GsonUtils.getInstance().parseJson(jsonObject.toString(), GetPeriodsBean.class);
                // Dates are rebuilt from the period's begin and end times and replace whatever the
                // strip showed.
                teacherPeriodDates = PracticeUtils.getInstance().getTeacherPeriodDates(getPeriodsBean.getBeginTime(), getPeriodsBean.getEndTime());
                periodAdapter.refreshData(teacherPeriodDates);
                //自动加载首日的可预约时间
                requestedDate = getPeriodsBean.getBeginTime();
                // classScheduleDate takes this date with its times, so a slot picked from this
                // response books the first day.
                getTeachersTimesPresenter.getTimes((int) teacherListBean.getUserId(), requestedDate, 2);
            } else {
                try {
                    // The slots are an array stored as a string under the "json" key, parsed
                    // without a header wrapper.
                    getTeachersTimes = GsonUtils.getInstance().parseNoHeaderJArray(jsonObject.getString("json"), GetTeachersTimes.class);
                    if (getTeachersTimes.size() == 0) {
                        relativelayout_empty_view.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps the grid's space in the layout while
                        // the empty view shows.
                        recyclerView_choice_reservation_time.setVisibility(View.INVISIBLE);
                    } else {
                        relativelayout_empty_view.setVisibility(View.INVISIBLE);
                        recyclerView_choice_reservation_time.setVisibility(View.VISIBLE);
                    }
                    // The grid is refreshed even with an empty list, so slots from the previously
                    // selected date do not remain on screen.
                    choiceReservationTimeAdapter.refreshData(getTeachersTimes);
                    // This is set after the refresh, so the date forwarded on a slot tap is the
                    // date of the slots now listed.
                    classScheduleDate = requestedDate;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void loadDataError(String e, int requestTag) {
        // Shows the error text from the presenter for either tag and closes the loading indicator.
        ToastUtils.showShortToast(BookingTeacherAct.this, e);
        loadingDismiss();
    }

    //跳转到选择课程
    @Override
    public void choiceReservationTimes(GetTeachersTimes getTeachersTimes) {
        Intent intent = new Intent(this, ReservationCourseAct.class);
        intent.putExtra("teacherName", teacherListBean.getFullName());
        // Ids are turned into strings and back with Long.parseLong so they travel as long extras,
        // which ReservationCourseAct reads with getLongExtra; for example, an id of 42 becomes
        // "42" and then 42L.
        intent.putExtra("foreignTeacherWorkingHoursId", Long.parseLong(getTeachersTimes.getId() + ""));
        intent.putExtra("foreignTeacherId", Long.parseLong(getTeachersTimes.getForeignTeacherId() + ""));
        // ReservationCourseAct splits this working-hours text on "~" into a start time and an end
        // time, so the text must contain that separator.
        intent.putExtra("schoolTime", getTeachersTimes.getWorkingHours());
        intent.putExtra("classScheduleDate", classScheduleDate);
        intent.putExtra("selectWorkHourId", Long.parseLong(getTeachersTimes.getWorkingHoursId() + ""));
        startActivity(intent);
    }
}
