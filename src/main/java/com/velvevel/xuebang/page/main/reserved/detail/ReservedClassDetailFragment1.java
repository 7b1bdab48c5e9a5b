/*
 * Shows a booked or started class for one order and lets the student open the pre-class preview,
 * join the class meeting, or cancel the booking. init reads the order from the "dataBean"
 * argument, fills the header through setData and sizes the layout once before the first draw. The
 * actions go through presenters that answer on loadDataSuccess or loadDataError, told apart by
 * requestTag: 1 opens the preview in a WebFragment, 2 hands the cancel count to the handler, and
 * any other tag is taken as a completed cancellation. Cancelling takes two steps: the count check
 * decides whether the confirm dialog appears, and only that dialog's confirm button sends the
 * cancel request.
 */
package com.velvevel.xuebang.page.main.reserved.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.GetCancelCountBean;
import com.velvevel.xuebang.bean.PractiveListBean;
import com.velvevel.xuebang.bean.ReservedClassBean;
import com.velvevel.xuebang.engine.ZhumuSDKEngine;
import com.velvevel.xuebang.netlib.presenter.CancelCountPresenter;
import com.velvevel.xuebang.netlib.presenter.CancelCoursePresenter;
import com.velvevel.xuebang.netlib.presenter.SelectBeginByBookIdPresenter;
import com.velvevel.xuebang.netlib.utils.GsonUtils;
import com.velvevel.xuebang.netlib.view.CancelCountView;
import com.velvevel.xuebang.netlib.view.CancelCourseView;
import com.velvevel.xuebang.netlib.view.SelectBeginByBookIdView;
import com.velvevel.xuebang.page.base.BaseFragment;
import com.velvevel.xuebang.page.main.WebFragment;
import com.velvevel.xuebang.untils.PracticeUtils;
import com.velvevel.xuebang.untils.ToastUtils;
import com.velvevel.xuebang.view.RoundImageView;
import com.velvevel.xuebang.widget.ComDialogListener;
import com.velvevel.xuebang.widget.CommentDialog;
import com.tendcloud.tenddata.TCAgent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 描    述：已预约和已开始 上课
 */
public class ReservedClassDetailFragment1 extends BaseFragment implements SelectBeginByBookIdView, CancelCountView, CancelCourseView {

    @BindView(R.id.iv_class_detail_fragment_teacher_icon)
    RoundImageView iv_class_detail_fragment_teacher_icon;
    @BindView(R.id.tv_class_detail_fragment_teacher_name)
    TextView tv_class_detail_fragment_teacher_name;
    @BindView(R.id.tv_class_detail_fragment_class_name)
    TextView tv_class_detail_fragment_class_name;
    @BindView(R.id.tv_class_detail_fragment_class_time)
    TextView tv_class_detail_fragment_class_time;
    @BindView(R.id.tv_class_detail_fragment_class_detail)
    TextView tv_class_detail_fragment_class_detail;
    @BindView(R.id.tv_class_detail_fragment_left_btn)
    TextView tv_class_detail_fragment_left_btn;
    @BindView(R.id.tv_class_detail_fragment_right_btn)
    TextView tv_class_detail_fragment_right_btn;
    @BindView(R.id.iv_class_detail_fragment_left_btn)
    ImageView iv_class_detail_fragment_left_btn;
    @BindView(R.id.sv_class_detail_fragment)
    ScrollView sv_class_detail_fragment;
    @BindView(R.id.ll_class_detail_fragment_class_detail)
    LinearLayout ll_class_detail_fragment_class_detail;
    @BindView(R.id.rl_class_detail_fragment_top)
    RelativeLayout rl_class_detail_fragment_top;
    @BindView(R.id.ll_class_detail_fragment_class_buttons)
    LinearLayout ll_class_detail_fragment_class_buttons;
    @BindView(R.id.iv_class_detail_fragment_class_detail)
    ImageView iv_class_detail_fragment_class_detail;


    /**
     * Serves the preview request; it is built once in init and reused for every left-button tap.
     */
    private SelectBeginByBookIdPresenter mPresenter;
    /**
     * The order this screen shows; every action reads its ids from here, so the fragment needs the
     * "dataBean" argument before init runs.
     */
    private ReservedClassBean.OrderListBean mDataBean;
    private PractiveListBean practiveListBean;
    // 取消预约的次数
    private CancelCountPresenter cancelCountPresenter;
    private CancelCoursePresenter cancelCoursePresenter;
    @BindView(R.id.ll_class_detail_fragment_right_btn)
    public LinearLayout ll_class_detail_fragment_right_btn;
    /**
     * Holds the latest cancel-count reply and is replaced on each count check.
     */
    private GetCancelCountBean getCancelCountBean;


    /**
     * Handles message 1000, which loadDataSuccess posts for tag 2, on the looper of the thread
     * that built the fragment. It parses the count reply and refuses cancellation when the class
     * is less than 2 away or two cancellations already happened this month; otherwise it shows the
     * confirm dialog.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    getCancelCountBean = GsonUtils.getInstance().parseJson(msg.obj.toString(), GetCancelCountBean.class);
                    // The system time is cut to its first 16 characters, the length of the pattern
                    // "yyyy-MM-dd HH:mm", so both strings parse with the same pattern.
                    long hours = PracticeUtils.getInstance().dateDiff(getCancelCountBean.getSystemTime().substring(0, 16), mDataBean.getClassTime(), "yyyy-MM-dd HH:mm");
                    // A result of 0 or 1 is refused with the two-hour message; 2 and above go on
                    // to the count check.
                    if (hours < 2) {
                        ToastUtils.showShortToast(mActivity, "课程不可在两小时以内取消!");
                    } else {
                        // Same as count >= 2: a count of 2 gives 0 and is refused, while a count
                        // of 1 gives 1 and reaches the dialog.
                        if (2 - getCancelCountBean.getCount() <= 0) {
                            ToastUtils.showShortToast(mActivity, "本月已取消2次,不可以再取消预约!");
                        } else {
                            // The dialog receives the count and the hours value to display; its
                            // left button sends the cancel request and its right button only
                            // closes it.
                            commonDialog = new CommentDialog(mActivity, R.style.dialog, "确认取消课程?", getCancelCountBean.getCount(), hours, "确认取消", "返回", new ComDialogListener() {
                                @Override
                                public void commentDialogLeftClick() {
                                    cancelCourse();
                                }

                                @Override
                                public void commentDialogRightClick() {
                                    commonDialog.dismiss();
                                }
                            });
                            commonDialog.show();
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Kept as a field so loadDataSuccess and loadDataError can close it; it stays null until the
     * first confirm dialog is built.
     */
    private CommentDialog commonDialog;


    @Override
    protected void initRootView() {
        addContentView(R.layout.fragment_class_detail);
    }

    @Override
    protected void init() {

        // Read first because setData and every click action dereference it.
        mDataBean = getArguments().getParcelable("dataBean");
        mPresenter = new SelectBeginByBookIdPresenter(this, mActivity);

        setData("", mDataBean.getHeadImage(), mDataBean.getFullName(), mDataBean.getTitile(), mDataBean.getClassTime(), mDataBean.getContent());

        setLeftImage(R.drawable.left_arrow_back_key);
        setTitle("详情");
        tv_class_detail_fragment_left_btn.setText("课前预习");
        tv_class_detail_fragment_right_btn.setText("开始上课");
        setRightText("取消预约");

        // Sizes the top block and the button bar once the scroll view has been measured, the
        // earliest point at which the heights used below are known.
        sv_class_detail_fragment.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes this run for the first draw only; left in
                // place it would resize on every frame.
                sv_class_detail_fragment.getViewTreeObserver().removeOnPreDrawListener(this);
                // The space left after the detail block is split evenly: a 1200 px scroll view
                // with a 600 px detail block gives 300 px each to the top block and the button
                // bar.
                int height = sv_class_detail_fragment.getHeight() - ll_class_detail_fragment_class_detail.getHeight();
                // 动态更改 ll_class_detail_fragment_class_buttons 和 rl_class_detail_fragment_top 的高度等于 剩余高度的1/2
                ViewGroup.LayoutParams layoutParams = rl_class_detail_fragment_top.getLayoutParams();
                layoutParams.height = height / 2;
                rl_class_detail_fragment_top.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams buttonsLayoutParams = ll_class_detail_fragment_class_buttons.getLayoutParams();
                buttonsLayoutParams.height = height / 2;
                ll_class_detail_fragment_class_buttons.setLayoutParams(buttonsLayoutParams);
                // Returning true lets this frame go ahead and draw.
                return true;
            }
        });
    }

    /**
     * Each bound id routes to one action below.
     */
    @OnClick({R.id.iv_class_detail_fragment_class_detail, R.id.ll_class_detail_fragment_right_btn, R.id.ll_class_detail_fragment_left_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_class_detail_fragment_left_btn:
                onClickLeftButton();
                break;
            case R.id.ll_class_detail_fragment_right_btn:
                onClickRightButton();
                break;
            case R.id.iv_class_detail_fragment_class_detail:
                // Lifting the height cap shows the whole description, and hiding the arrow makes
                // the expansion one-way.
                tv_class_detail_fragment_class_detail.setMaxHeight(Integer.MAX_VALUE);
                iv_class_detail_fragment_class_detail.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 左边的按钮课前预习 ，需要请求网络，从后台获取数据.导航到web
     */
    private void onClickLeftButton() {
        // Textbook id and section are sent as strings; the last argument 1 is the tag
        // loadDataSuccess checks for the preview branch.
        mPresenter.selectBeginByBookId(GloableParams.UID, mDataBean.getTextbookId() + "", mDataBean.getSection() + "", 1);
    }

    /**
     * 右边的开始上课按钮 传入orderId,和会议号，密码
     */
    private void onClickRightButton() {
        // The loading indicator appears before the meeting join starts and the delayed task closes
        // it 20 seconds later, whatever the join outcome; any exception from that late dismiss is
        // ignored.
        loadingShow();
        ZhumuSDKEngine.getInstance().checkAndJoinMeeting(mActivity,
                mDataBean.getOrderId(), mDataBean.getMeetingId() + "", mDataBean.getPassword());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    loadingDismiss();
                } catch (Exception e) {
                }
            }
        }, 20000);
    }

    // 取消课程
    private void cancelCourse() {
        // A new presenter is built per request; tag 3 falls into the else branch of
        // loadDataSuccess, which treats it as a finished cancellation.
        cancelCoursePresenter = new CancelCoursePresenter(this, mActivity);
        cancelCoursePresenter.cancelCourse((int) mDataBean.getOrderId(), GloableParams.studentInfoBean.getUserId(), 3);
    }

    /**
     * 取消预约
     */
    @Override
    protected void rightRespond() {
        // Starts the cancel flow by asking for this user's cancel count with tag 2; the two-hour
        // and two-per-month checks happen in handler once the reply arrives.
        cancelCountPresenter = new CancelCountPresenter(this, mActivity);
        cancelCountPresenter.getCancelCount(GloableParams.studentInfoBean.getUserId(), 2);
    }

    @Override
    protected void startStatisticsView() {
        // Page name for TCAgent statistics; it matches the name passed to onPageEnd so start and
        // end pair up.
        TCAgent.onPageStart(mActivity, "已预约的课程详情");
    }

    @Override
    protected void endStatisticsView() {
        TCAgent.onPageEnd(mActivity, "已预约的课程详情");
    }

    @Override
    public void showProgress(int requestTag) {
        // Both progress callbacks ignore requestTag, so every request shares the one loading
        // indicator.
        loadingShow();
    }

    @Override
    public void hideProgress(int requestTag) {
        loadingDismiss();
    }

    @Override
    public void loadDataSuccess(JSONObject data, int requestTag) {
        // A null reply does nothing here; closing the loading state is left to hideProgress.
        if (data != null) {
            if (requestTag == 1) {
                practiveListBean = GsonUtils.getInstance().parseJson(data.toString(), PractiveListBean.class);
                // A section without preview pages opens nothing.
                if (practiveListBean.getList() == null || practiveListBean.getList().isEmpty()) {
                    showToast("当前没有课前预习!");
                    return;
                }
                // Only the first preview item is shown, wrapped in a minimal HTML page with a
                // device-width viewport so the web view renders it at phone scale.
                Bundle bundle = new Bundle();
                bundle.putString("content", "<!DOCTYPE html>\n" +
                        "<html>\n" +
                        "<head lang=\"en\">\n" +
                        "    <meta charset=\"UTF-8\">\n" +
                        "       <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                        "    <title></title>\n" +
                        "</head>\n" +
                        "<body>" + practiveListBean.getList().get(0).getContent() + "</body>\n" +
                        "</html>");
                bundle.putString("title", "课前预习");
                // Opened on top of this fragment inside the fl_base_acitivity_bg container.
                getFragmentEngine().addFragment(R.id.fl_base_acitivity_bg, new WebFragment(), bundle);
            } else if (requestTag == 2) {
                // Forwarded to handler instead of handled inline, so the cancel decision runs as
                // its own message on the handler's looper.
                Message message = new Message();
                message.what = 1000;
                message.obj = data;
                handler.sendMessage(message);
            } else {
                // Any tag other than 1 and 2 lands here; after closing the dialog it posts
                // CancelClassSuccess on the default EventBus so subscribers can react, then leaves
                // this screen.
                showToast("取消成功");
                commonDialog.dismiss();
                EventBus.getDefault().post(new CancelClassSuccess());
                back();

            }

        }
    }


    @Override
    public void loadDataError(String e, int requestTag) {
        // The null check covers errors from requests made before any confirm dialog exists, such
        // as the preview or count request.
        showToast(e);
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
        // Closes loading here as well as in hideProgress.
        loadingDismiss();
    }

    /**
     * 设置数据
     */
    public void setData(String topBgUrl, String teacherHeadUrl, String teacherName, String className, String classTime, String classDetail) {

        // With a null or empty URL no load is started and the icon keeps what the layout gives it.
        if (teacherHeadUrl != null && !teacherHeadUrl.equals("")) {
            Glide.with(this).load(teacherHeadUrl).into(iv_class_detail_fragment_teacher_icon).onLoadFailed(getResources().getDrawable(R.drawable.home_page_default_bg));
        }
        // The name row is hidden, not left blank, when there is no name.
        if (teacherName != null && !"".equals(teacherName)) {
            tv_class_detail_fragment_teacher_name.setVisibility(View.VISIBLE);
            tv_class_detail_fragment_teacher_name.setText(teacherName);
        } else {
            tv_class_detail_fragment_teacher_name.setVisibility(View.GONE);
        }

        tv_class_detail_fragment_class_name.setText(className);
        // The time is placed after the class-time label through the positional argument %1$s.
        tv_class_detail_fragment_class_time.setText(String.format("上课时间: %1$s", classTime));
        tv_class_detail_fragment_class_detail.setText(classDetail);
    }


    // 取消预约成功的事件
    public class CancelClassSuccess {

    }

}
