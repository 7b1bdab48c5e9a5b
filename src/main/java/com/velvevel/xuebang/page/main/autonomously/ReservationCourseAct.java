/*
 * Takes the slot chosen in BookingTeacherAct, shows the teacher with the slot's start and end
 * times, and books one course into that slot. init requests the student's packages with tag 1, and
 * their names fill a spinner. Selecting a package requests its current course with tag 2. A course
 * with a name sets isOrder, which the confirm button checks before posting the order as JSON with
 * tag 3. A successful order removes BookingTeacherAct through ExitApplicationUtils and closes this
 * screen; views and clicks are wired by ReservationCourseAct_ViewBinding.
 */
package com.velvevel.xuebang.page.main.autonomously;

import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.GetCourseBean;
import com.velvevel.xuebang.bean.GetPackagesBean;
import com.velvevel.xuebang.netlib.presenter.GetCoursePresenter;
import com.velvevel.xuebang.netlib.presenter.GetOrderPresenter;
import com.velvevel.xuebang.netlib.presenter.GetPackagesPresenter;
import com.velvevel.xuebang.netlib.utils.GsonUtils;
import com.velvevel.xuebang.netlib.view.GetCourseView;
import com.velvevel.xuebang.netlib.view.GetOrderView;
import com.velvevel.xuebang.netlib.view.GetPackagesView;
import com.velvevel.xuebang.page.base.BaseActivity;
import com.velvevel.xuebang.untils.ExitApplicationUtils;
import com.velvevel.xuebang.untils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择课程的ACT
 */
public class ReservationCourseAct extends BaseActivity implements GetPackagesView, GetCourseView, View.OnClickListener, GetOrderView {

    /**
     * These fields are assigned by ReservationCourseAct_ViewBinding, so they stay package-visible
     * rather than private.
     */
    @BindView(R.id.textView_resevation_back)
    TextView textView_resevation_back;
    @BindView(R.id.textView_teacher_name)
    TextView textView_teacher_name;
    @BindView(R.id.spinner_choice_lv)
    AppCompatSpinner spinner_choice_lv;
    @BindView(R.id.spinner_choice_curse)
    AppCompatSpinner spinner_choice_curse;
    @BindView(R.id.textView_choice_curse)
    TextView textView_choice_curse;
    @BindView(R.id.textView_schooltime)
    TextView textView_schooltime;
    @BindView(R.id.textView_quitting_time)
    TextView textView_quitting_time;
    @BindView(R.id.button_confirm_reservation)
    Button button_confirm_reservation;


    private GetPackagesPresenter getPackagesPresenter;
    private GetCoursePresenter getCoursePresenter;

    /**
     * Packages from the tag 1 response; when the list is non-empty, index i matches spinner
     * position i.
     */
    private List<GetPackagesBean> getPackagesBeans;
    /**
     * Course of the selected package from the latest tag 2 response; its material ids, section and
     * rUserPackageClassId go into the order body.
     */
    private GetCourseBean getCourseBean;

    private String teacherName;
    /**
     * Ids read from the extras default to 0 when an extra is absent.
     */
    private long foreignTeacherWorkingHoursId;
    private long foreignTeacherId;
    private long selectWorkHourId;
    private String schoolTime;
    private String classScheduleDate;

    private GetOrderPresenter getOrderPresenter;

    /**
     * Stays false until a tag 2 response returns a course with a non-empty name; the confirm
     * button refuses to order while it is false.
     */
    private boolean isOrder;

    @Override
    protected void findViews() {
        setContentView(R.layout.act_reservation_course);
    }

    @Override
    protected void init() {

        //接收一下传过来的参数
        Intent intent = getIntent();
        teacherName = intent.getStringExtra("teacherName");
        // getLongExtra returns the default 0 unless the extra was put as a long, which is why
        // BookingTeacherAct converts these ids with Long.parseLong.
        foreignTeacherWorkingHoursId = intent.getLongExtra("foreignTeacherWorkingHoursId", 0);
        foreignTeacherId = intent.getLongExtra("foreignTeacherId", 0);
        selectWorkHourId = intent.getLongExtra("selectWorkHourId", 0);
        schoolTime = intent.getStringExtra("schoolTime");
        classScheduleDate = intent.getStringExtra("classScheduleDate");

        // schoolTime must contain "~". For example, "19:00~19:25" gives ["19:00", "19:25"], the
        // start and end shown below, while a text with no "~" yields one element and classHour[1]
        // throws.
        String[] classHour = schoolTime.split("~");

        textView_teacher_name.setText(teacherName);
        textView_schooltime.setText(classHour[0]);
        textView_quitting_time.setText(classHour[1]);

        getPackagesPresenter = new GetPackagesPresenter(this, this);
        getCoursePresenter = new GetCoursePresenter(this, this);
        getOrderPresenter = new GetOrderPresenter(this, this);
        // Packages are requested for the student in GloableParams.studentInfoBean, and the reply
        // comes back with tag 1.
        getPackagesPresenter.getPackages(GloableParams.studentInfoBean.getUserId(), 1);
        setOnClick();
    }

    private void setOnClick() {
        // Spinner positions line up with getPackagesBeans, so the position picks the package whose
        // course is fetched with tag 2. Setting a new adapter makes the spinner report its first
        // item, so the first package's course loads without a tap.
        spinner_choice_lv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With no packages the spinner holds only the placeholder entry, and there is no
                // package to fetch.
                if (getPackagesBeans == null || getPackagesBeans.size() == 0) {
                    return;
                }
                getCoursePresenter.getCourse(GloableParams.studentInfoBean.getUserId(), getPackagesBeans.get(position).getCoursePackageId(), 2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick({R.id.textView_resevation_back, R.id.button_confirm_reservation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_resevation_back:
                finish();
                break;
            case R.id.button_confirm_reservation:
                // isOrder only becomes true after a named course has arrived, so getCourseBean is
                // set once this check passes.
                if (!isOrder) {
                    ToastUtils.showShortToast(ReservationCourseAct.this, "当前课程不可以预约");
                    return;
                }
                JSONObject requestData = new JSONObject();
                try {
                    // The booking user here is GloableParams.UID, while packages and courses were
                    // fetched with studentInfoBean's user id.
                    requestData.put("aboutClassUserId", GloableParams.UID);
                    requestData.put("foreignTeacherId", foreignTeacherId);//老师id
                    requestData.put("teachingMaterialId", getCourseBean.getTeachingMaterialId());//当前课程 教材id  getCoursePakages接口中的教材Id
                    requestData.put("textbookId", getCourseBean.getTextbookId());//当前课程 教材序列id  当前课程的 getCoursePakages接口 课程名称下的 教材Id
                    requestData.put("section", getCourseBean.getSection());//当前课程节数
                    // Class hours are sent as the fixed value 25 for every order.
                    requestData.put("classHours", 25);//当前课程课时
                    requestData.put("foreignTeacherWorkingHoursId", foreignTeacherWorkingHoursId);//老师可排课时间段信息
                    // The date of the listed slots, passed through from BookingTeacherAct, places
                    // the lesson on the timetable.
                    requestData.put("classScheduleDate",classScheduleDate);//课表上安排课程的时间
                    requestData.put("rUserPackageClassId",getCourseBean.getRUserPackageClassId());//getCoursePakages接口 的中rUserPackageClassId属性(当前选择套餐中的自己课程的套餐信息id)
                    requestData.put("selectWorkHourId",selectWorkHourId);
                    // The JSON text is posted as an application/json body, and tag 3 routes the
                    // reply to the success branch.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString());
                    getOrderPresenter.getOrder(requestBody, 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 统计页面访问
     */
    @Override
    protected void startStatisticsView() {
        TCAgent.onPageStart(this, "选择预约老师时间");
    }

    /**
     * 统计页面结束
     */
    @Override
    protected void endStatisticsView() {
        TCAgent.onPageEnd(this, "选择预约老师时间");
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
    public void loadDataSuccess(JSONObject jsonObject, int requestTag) {
        if (jsonObject != null) {
            // Each branch parses its own response shape; tags 1, 2 and 3 are the package, course
            // and order requests.
            if (requestTag == 1) {
                try {
                    getPackagesBeans = GsonUtils.getInstance().parseNoHeaderJArray(jsonObject.getString("json"), GetPackagesBean.class);
                    List<String> packageNamelist = new ArrayList<>();
                    // A non-empty list supplies one spinner entry per package. A null or empty list
                    // shows only "没有套餐课程", which onItemSelected ignores.
                    if (getPackagesBeans != null && getPackagesBeans.size() != 0) {
                        for (GetPackagesBean getPackagesBean : getPackagesBeans) {
                            packageNamelist.add(getPackagesBean.getPackageName());
                        }
                    } else {
                        packageNamelist.add("没有套餐课程");
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, packageNamelist);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // A fresh adapter replaces the spinner's entries on each package response.
                    spinner_choice_lv.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (requestTag == 2) {
                // The course is parsed from the whole response object, not from a "json" string as
                // the package list is.
                getCourseBean = GsonUtils.getInstance().parseJson(jsonObject.toString(), GetCourseBean.class);
                // A null parse, like a course without a name, leaves nothing to book for this
                // package.
                if (getCourseBean != null) {
                    if (getCourseBean.getCourseName() == null || "".equals(getCourseBean.getCourseName())) {
                        isOrder = false;
                        textView_choice_curse.setText("没有可选择课程");
                    } else {
                        isOrder = true;
                        textView_choice_curse.setText(getCourseBean.getCourseName());
                    }
                } else {
                    isOrder = false;
                    textView_choice_curse.setText("没有可选择课程");
                }
            } else if (requestTag == 3) {
                // The order has succeeded: BookingTeacherAct is removed by class name through
                // ExitApplicationUtils, and this screen then finishes too.
                ToastUtils.showShortToast(ReservationCourseAct.this, "预约成功");
                ExitApplicationUtils.getInstance().removeActivity(this, BookingTeacherAct.class.getName());
                finish();
            }
        }
    }

    @Override
    public void loadDataError(String e, int requestTag) {
        // Shows the presenter's error text for any tag and closes the loading indicator; isOrder
        // keeps its last value.
        ToastUtils.showShortToast(ReservationCourseAct.this, e);
        loadingDismiss();
    }
}
