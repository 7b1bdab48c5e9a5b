/*
 * Shows the detail page of a finished class, built from an order bean passed in the arguments, and
 * wires the base detail page's buttons to three actions: a post-class review, the teacher's
 * feedback and a replay video. The review and replay requests both go through one
 * SelectEndByBookIdPresenter. Their answers come back to loadDataSuccess tagged 1 (review) or 2
 * (replay), and the tag decides whether the response becomes an HTML page in a WebFragment or a
 * URL list for VideoPlayAcitivity. setData must run before any click handler, because it fills
 * mDataBean and mPresenter, which all of them read.
 */
package com.velvevel.xuebang.page.main.finished.detail;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.GetReplayBean;
import com.velvevel.xuebang.bean.PractiveListBean;
import com.velvevel.xuebang.bean.ReservedClassBean;
import com.velvevel.xuebang.netlib.presenter.SelectEndByBookIdPresenter;
import com.velvevel.xuebang.netlib.utils.GsonUtils;
import com.velvevel.xuebang.netlib.view.SelectEndByBookIdView;
import com.velvevel.xuebang.page.main.WebFragment;
import com.velvevel.xuebang.page.main.detail.BaseClassDetailFragment;
import com.velvevel.xuebang.page.main.finished.TeacherFeedbackFragment;
import com.velvevel.xuebang.page.main.videoplay.VideoPlayAcitivity;
import com.velvevel.xuebang.untils.NetWorkUtils;
import com.velvevel.xuebang.widget.CommonDialog;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import org.json.JSONObject;

public class FinishedClassDetailFragment extends BaseClassDetailFragment implements SelectEndByBookIdView {

    /**
     * Order this page was opened for, read from the "dataBean" argument; its ids feed every
     * request and screen this page starts.
     */
    private ReservedClassBean.OrderListBean mDataBean;
    private SelectEndByBookIdPresenter mPresenter;
    @Override
    public void setData() {
        // The arguments must carry a parcelable under "dataBean"; without it the calls below throw
        // on a null bean.
        mDataBean=getArguments().getParcelable("dataBean");
        mPresenter=new SelectEndByBookIdPresenter(this,mActivity);
        // The first argument is passed empty; the others come from the order's teacher and class
        // fields.
        setData("",mDataBean.getHeadImage(),mDataBean.getFullName(),mDataBean.getTitile(),mDataBean.getClassTime(),mDataBean.getContent());
        tv_class_detail_fragment_feedback.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLeftButtonIcon() {
        return R.drawable.fragment_class_detail_review2;
    }

    @Override
    protected int getRightButtonIcon() {
        return R.drawable.fragment_class_detail_teacher;
    }

    @Override
    public String getTitleText() {
        return "完成课程";
    }

    @Override
    public String getLeftButtonText() {
        return "课后复习";
    }

    @Override
    public String getRightButtonText() {
        return "外教评语";
    }

    @Override
    public void onClickLeftButton() {
        // Asks for the review material of the order's textbook and section, with both ids sent as
        // strings; tag 1 routes the answer to the HTML branch of loadDataSuccess.
        mPresenter.selectEndByBookId(GloableParams.UID,mDataBean.getTextbookId()+"",mDataBean.getSection()+"",1);
    }

    @Override
    public void onClickRightButton() {
        Fragment fragment=new TeacherFeedbackFragment();
        Bundle bundle=new Bundle();
        bundle.putLong("orderId",mDataBean.getOrderId());
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction=getFragmentManager().beginTransaction();
        // First pair animates adding the page, second pair runs when Back pops the transaction.
        fragmentTransaction.setCustomAnimations(R.animator.in_from_left,R.animator.out_from_right,R.animator.in_from_right,R.animator.out_from_left);
        // Added over the host container instead of replacing it, and put on the back stack, so
        // Back removes the feedback page and this detail page shows again.
        fragmentTransaction.add(R.id.fl_base_acitivity_bg,fragment,fragment.getClass().getName());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public boolean isTitleShow() {
        return true;
    }

    @Override
    public boolean isShowReplay() {
        return true;
    }

    @Override
    public void onClickReplay() {
        // Off wifi, the replay waits until the student allows mobile data in the dialog; on wifi
        // it is requested at once. Both paths use tag 2.
        if (!NetWorkUtils.isWifiConnected(mActivity)){
            final CommonDialog commonDialog=new CommonDialog(mActivity);
            commonDialog.setContent("当前无wifi，是否允许用流量播放").setButton("取消","允许").setListener(new CommonDialog.ButtonListener() {
                @Override
                public void onClickConfirm() {
                    mPresenter.replayClass(GloableParams.UID,mDataBean.getOrderId()+"",2);
                    commonDialog.dismiss();
                }
                @Override
                public void onClickCancel() {
                commonDialog.dismiss();
                }
            }).show();
        }else{
        mPresenter.replayClass(GloableParams.UID,mDataBean.getOrderId()+"",2);
        }
    }

    @Override
    public String getViewStatistics() {
        // The page name for statistics comes from the caller's "titleName" argument.
        return getArguments().getString("titleName");
    }

    @Override
    public void gotoWebPage(String content) {

    }

    @Override
    public void gotoPlayVideo(List<String> urlList) {

    }

    @Override
    protected void appraiseTeacher() {
        Intent intent=new Intent(mActivity,EvaluationOfTeachersActivity.class);
        // Unlike the feedback page, which gets a long, this screen gets the order id as a string
        // extra.
        intent.putExtra("orderId",mDataBean.getOrderId()+"");
        startActivity(intent);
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
    public void loadDataSuccess(JSONObject responseBody, int requestTag) {
        // Tag 1 is the review answer from onClickLeftButton and tag 2 the replay answer from
        // onClickReplay; other tags and a null body are ignored.
        if (responseBody!=null) {
            if (requestTag==1){
                PractiveListBean practiveListBean=GsonUtils.getInstance().parseJson(responseBody.toString(),PractiveListBean.class);
                Bundle bundle=new Bundle();
                String result="";
                // Wraps the review body in a minimal UTF-8 document whose viewport meta scales the
                // page to device width; only the first list entry is shown.
                String htmlHead="<!DOCTYPE html>\n"+
                        "<html>\n"+
                        "<head lang=\"en\">\n"+
                        "    <meta charset=\"UTF-8\">\n"+
                        "       <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"+
                        "    <title></title>\n"+
                        "</head>\n"+
                        "<body>";
                String htmlTail="</body>\n"+
                        "</html>";
                result=htmlHead+practiveListBean.getList().get(0).getContent()+htmlTail;
                bundle.putString("content",result);
                bundle.putString("title","课后复习");

                // WebFragment gets the built page under "content" and its title under "title", and
                // is placed over the same host container as the feedback page.
                getFragmentEngine().addFragment(R.id.fl_base_acitivity_bg,new WebFragment(),bundle);
            }else if (requestTag==2){
                GetReplayBean getReplayBean=GsonUtils.getInstance().parseJson(responseBody.toString(),GetReplayBean.class);
                Intent intent=new Intent(mActivity,VideoPlayAcitivity.class);
                intent.putExtra("from","课后复习");
                // The replay bean's URL list goes to the player under "urllist", with "from"
                // naming the section it was opened from.
                intent.putStringArrayListExtra("urllist",getReplayBean.getUrlList());
                startActivity(intent);
            }
        }
    }

    @Override
    public void loadDataError(String e, int requestTag) {
            // Shows the error text and clears the loading indicator, the same for either tag.
            showToast(e);
            loadingDismiss();
    }

    @Override
    protected void startStatisticsView() {
        // Start and end use the same page name so TCAgent can pair them.
        TCAgent.onPageStart(mActivity, "已完成-完成课程详情");
    }

    @Override
    protected void endStatisticsView() {
        TCAgent.onPageEnd(mActivity, "已完成-完成课程详情");
    }
}
