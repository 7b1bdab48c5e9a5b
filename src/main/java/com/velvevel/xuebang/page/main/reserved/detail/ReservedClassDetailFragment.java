/*
 * Detail screen for one reserved class, built on BaseClassDetailFragment's template. setData reads
 * the order from the "dataBean" argument and fills the shared layout, and the overridden getters
 * supply icons, texts and flags. The left button asks SelectBeginByBookIdPresenter for preview
 * material; its success callback wraps the first item's content in an HTML page and adds a
 * WebFragment. The right button joins the class meeting through ZhumuSDKEngine. The "titleName"
 * argument decides whether page statistics are reported.
 */
package com.velvevel.xuebang.page.main.reserved.detail;

import android.os.Bundle;
import android.os.Handler;

import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.PractiveListBean;
import com.velvevel.xuebang.bean.ReservedClassBean;
import com.velvevel.xuebang.engine.FragmentEngine;
import com.velvevel.xuebang.engine.ZhumuSDKEngine;
import com.velvevel.xuebang.netlib.presenter.SelectBeginByBookIdPresenter;
import com.velvevel.xuebang.netlib.utils.GsonUtils;
import com.velvevel.xuebang.netlib.view.SelectBeginByBookIdView;
import com.velvevel.xuebang.page.main.WebFragment;
import com.velvevel.xuebang.page.main.detail.BaseClassDetailFragment;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import org.json.JSONObject;

/**
 * 已约课程详情
 */
public class ReservedClassDetailFragment extends BaseClassDetailFragment implements SelectBeginByBookIdView {

    /**
     * Set in setData from the arguments; both button handlers read it, so they rely on setData
     * having run with a "dataBean" argument present.
     */
    private ReservedClassBean.OrderListBean mDataBean;
    private PractiveListBean practiveListBean;

    private SelectBeginByBookIdPresenter mPresenter;

    @Override
    protected void setData() {
        mDataBean = getArguments().getParcelable("dataBean");
        mPresenter = new SelectBeginByBookIdPresenter(this, mActivity);

        setData("", mDataBean.getHeadImage(), mDataBean.getFullName(), mDataBean.getTitile(),
                mDataBean.getClassTime(), mDataBean.getContent());
    }

    @Override
    protected int getLeftButtonIcon() {
        return R.drawable.fragment_class_detail_before;
    }

    @Override
    protected int getRightButtonIcon() {
        return R.drawable.fragment_class_detail_play;
    }

    @Override
    public String getTitleText() {
        return "已约课程";
    }

    @Override
    public String getLeftButtonText() {
        return "课前预习";
    }

    @Override
    public String getRightButtonText() {
        return "开始上课";
    }

    @Override
    public void onClickLeftButton() {
        // Textbook id and section become strings by concatenating an empty string; the tag 1 is
        // what loadDataSuccess checks before handling the reply.
        mPresenter.selectBeginByBookId(GloableParams.UID, mDataBean.getTextbookId() + "", mDataBean.getSection() + "", 1);
    }

    @Override
    public void onClickRightButton() {
        loadingShow();
        // Nothing in this class dismisses the loading dialog when joining succeeds, so it stays up
        // until the delayed task below runs.
        ZhumuSDKEngine.getInstance().checkAndJoinMeeting(mActivity, mDataBean.getOrderId(), mDataBean.getMeetingId() + "", mDataBean.getPassword());
        // Dismiss the loading dialog after 20 seconds in case joining the meeting fails
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    loadingDismiss();
                }catch (Exception e){

                }
            }
        }, 20000);
    }

    @Override
    public boolean isTitleShow() {
        // Defaults to true when the caller passes no "isTitleShow" argument.
        return getArguments().getBoolean("isTitleShow", true);
    }

    @Override
    public boolean isShowReplay() {
        return false;
    }

    @Override
    public void onClickReplay() {
    }

    @Override
    public void gotoWebPage(String content) {
    }

    @Override
    public void gotoPlayVideo(List<String> urlList) {
    }

    @Override
    public String getViewStatistics() {
        // Both statistics methods call equals on this value, so callers must supply "titleName" in
        // the arguments.
        return getArguments().getString("titleName");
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
        // Only replies tagged 1 are handled, which is the tag the left button's request uses; null
        // data is ignored.
        if (data != null && requestTag == 1) {
            practiveListBean = GsonUtils.getInstance().parseJson(data.toString(), PractiveListBean.class);
            // A section without preview pages opens nothing.
            if (practiveListBean.getList() == null || practiveListBean.getList().isEmpty()) {
                showToast("当前没有课前预习!");
                return;
            }
            Bundle bundle = new Bundle();
            // Only the first item's content is used. It is inserted as-is into the body of a
            // minimal HTML page with a device-width viewport.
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
            new FragmentEngine(mActivity).addFragment(R.id.fl_base_acitivity_bg, new WebFragment(), bundle);
        }
    }

    @Override
    public void loadDataError(String e, int requestTag) {
        showToast(e);
        loadingDismiss();
    }


    @Override
    protected void startStatisticsView() {
        // When opened with this one title string, no page start or end is reported; any other
        // titleName is reported under a single fixed page name.
        if (!getViewStatistics().equals("首页的已预约课程详情")) {
            TCAgent.onPageStart(mActivity, "已约-已约课程详情");
        }

    }

    @Override
    protected void endStatisticsView() {
        if (!getViewStatistics().equals("首页的已预约课程详情")) {
            TCAgent.onPageEnd(mActivity, "已约-已约课程详情");
        }

    }
}
