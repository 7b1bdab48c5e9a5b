/*
 * Lists the student's notifications fetched from the server, or an empty-state layout when there
 * are none. init resets GloableParams.POINT, sets the title and back image, and asks
 * GetStudentNotificationPresenter for the notifications of the current UID; the presenter reports
 * through the GetStudentNotificationView callbacks. A successful response is parsed with Gson into
 * StudentNotificationsBean and decides which of the two views is visible.
 */
package com.velvevel.xuebang.page.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.StudentNotificationsBean;
import com.velvevel.xuebang.netlib.presenter.GetStudentNotificationPresenter;
import com.velvevel.xuebang.netlib.utils.GsonUtils;
import com.velvevel.xuebang.netlib.view.GetStudentNotificationView;
import com.velvevel.xuebang.page.adapter.StudentNotificationAdapter;
import com.velvevel.xuebang.page.base.BaseActivity;
import com.velvevel.xuebang.untils.ToastUtils;

import org.json.JSONObject;

public class StudentNotificationActivity extends BaseActivity implements GetStudentNotificationView {

    @BindView(R.id.recyclerView_studentNotification)
    RecyclerView recyclerView_studentNotification;
    @BindView(R.id.linearLayout_no_notification)
    LinearLayout linearLayout_no_notification;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_student_notification);
    }

    @Override
    protected void init() {
        // Cleared each time this screen is set up, before the notification request is sent.
        GloableParams.POINT = 0;
        setLeftImage(R.drawable.left_arrow_back_key);
        setTitle("消息通知");
        /**
         * 获取服务器消息通知
         */
        GetStudentNotificationPresenter getStudentNotificationPresenter = new GetStudentNotificationPresenter(this, this);
        // GloableParams.UID must hold a number here; after logout it is an empty string, which
        // makes Long.parseLong throw NumberFormatException.
        getStudentNotificationPresenter.getStudentNotification(Long.parseLong(GloableParams.UID), 1, 1);
    }

    @Override
    protected void startStatisticsView() {

    }

    @Override
    protected void endStatisticsView() {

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
        // A null response or a null result list changes nothing on screen.
        if (data != null) {
            StudentNotificationsBean studentNotificationsBean = GsonUtils.getInstance().parseJson(data.toString(), StudentNotificationsBean.class);

            if (studentNotificationsBean.getResult() != null) {
                if (studentNotificationsBean.getResult().size() != 0) {
                    // The isShown checks skip setVisibility when a view is already in the wanted
                    // state on screen.
                    if (linearLayout_no_notification.isShown()) {
                        linearLayout_no_notification.setVisibility(View.GONE);
                    }
                    if (!recyclerView_studentNotification.isShown()) {
                        recyclerView_studentNotification.setVisibility(View.VISIBLE);
                    }
                    // A fresh adapter is built for each non-empty response, replacing the one
                    // before.
                    StudentNotificationAdapter adapter = new StudentNotificationAdapter(this, R.layout.item_student_notification, studentNotificationsBean.getResult());
                    recyclerView_studentNotification.setAdapter(adapter);
                } else {
                    // An empty result hides the list and shows the empty-state layout instead.
                    if (!linearLayout_no_notification.isShown()) {
                        linearLayout_no_notification.setVisibility(View.VISIBLE);
                    }
                    if (recyclerView_studentNotification.isShown()) {
                        recyclerView_studentNotification.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void loadDataError(String e, int requestTag) {
        // Errors show a toast. Whatever list or empty state was already shown stays as it is.
        ToastUtils.showShortToast(this, e);
        loadingDismiss();
    }
}
