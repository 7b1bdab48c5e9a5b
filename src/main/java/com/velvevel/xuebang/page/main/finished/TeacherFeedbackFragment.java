/*
 * Shows the teacher's evaluation of one finished order: a text and a row of five stars for each of
 * five categories. init reads orderId from the arguments, builds the presenter and sends the first
 * request (tag 1); a pull-down refresh sends it again. Each successful reply replaces
 * mEvaluationBean, and setData redraws all texts and stars from it. Pull-down refresh is enabled
 * only while the scroll view is at its top, so dragging down inside scrolled content scrolls the
 * content instead of refreshing.
 */
package com.velvevel.xuebang.page.main.finished;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.TeacherEvalustionBean;
import com.velvevel.xuebang.netlib.presenter.GetEvaluationByOrderPresenter;
import com.velvevel.xuebang.netlib.view.GetEvaluationByOrderView;
import com.velvevel.xuebang.page.base.BaseFragment;
import com.tendcloud.tenddata.TCAgent;

public class TeacherFeedbackFragment extends BaseFragment implements GetEvaluationByOrderView{

    private GetEvaluationByOrderPresenter getEvaluationByOrderPresenter;

    /**
     * Scrollable content; its scroll position decides whether pull-down refresh is allowed.
     */
    @BindView(R.id.srl_teacher_feedback) ScrollView srl_teacher_feedback;
    @BindView(R.id.tv_fragment_teacher_feedback_date) TextView tv_fragment_teacher_feedback_date;
    /**
     * Five text views, one per category, filled in setData from the evaluation's text fields.
     */
    @BindView(R.id.tv_fragment_teacher_feedback_smooth_content) TextView tv_fragment_teacher_feedback_smooth_content;   // 流利度内容
    @BindView(R.id.tv_fragment_teacher_feedback_cooperation_content) TextView tv_fragment_teacher_feedback_cooperation_content;    // 配合度内容
    @BindView(R.id.tv_fragment_teacher_feedback_sound_content) TextView tv_fragment_teacher_feedback_sound_content; // 发音内容
    @BindView(R.id.tv_fragment_teacher_feedback_grammer_content) TextView tv_fragment_teacher_feedback_grammer_content; // 语法内容
    @BindView(R.id.iv_fragment_teacher_feedback_word_content) TextView iv_fragment_teacher_feedback_word_content;   // 词汇内容
    /**
     * Five ImageViews per category, numbered 1 to 5; for an n-star rating, setData marks the first
     * n as selected.
     */
    @BindView(R.id.iv_fragment_teacher_feedback_smooth_1) ImageView iv_fragment_teacher_feedback_smooth_1;  // 流利度
    @BindView(R.id.iv_fragment_teacher_feedback_smooth_2) ImageView iv_fragment_teacher_feedback_smooth_2;
    @BindView(R.id.iv_fragment_teacher_feedback_smooth_3) ImageView iv_fragment_teacher_feedback_smooth_3;
    @BindView(R.id.iv_fragment_teacher_feedback_smooth_4) ImageView iv_fragment_teacher_feedback_smooth_4;
    @BindView(R.id.iv_fragment_teacher_feedback_smooth_5) ImageView iv_fragment_teacher_feedback_smooth_5;
    @BindView(R.id.iv_fragment_teacher_feedback_cooperation_1) ImageView iv_fragment_teacher_feedback_cooperation_1;   // 配合度
    @BindView(R.id.iv_fragment_teacher_feedback_cooperation_2) ImageView iv_fragment_teacher_feedback_cooperation_2;
    @BindView(R.id.iv_fragment_teacher_feedback_cooperation_3) ImageView iv_fragment_teacher_feedback_cooperation_3;
    @BindView(R.id.iv_fragment_teacher_feedback_cooperation_4) ImageView iv_fragment_teacher_feedback_cooperation_4;
    @BindView(R.id.iv_fragment_teacher_feedback_cooperation_5) ImageView iv_fragment_teacher_feedback_cooperation_5;
    @BindView(R.id.iv_fragment_teacher_feedback_sound_1) ImageView iv_fragment_teacher_feedback_sound_1;    // 发音
    @BindView(R.id.iv_fragment_teacher_feedback_sound_2) ImageView iv_fragment_teacher_feedback_sound_2;
    @BindView(R.id.iv_fragment_teacher_feedback_sound_3) ImageView iv_fragment_teacher_feedback_sound_3;
    @BindView(R.id.iv_fragment_teacher_feedback_sound_4) ImageView iv_fragment_teacher_feedback_sound_4;
    @BindView(R.id.iv_fragment_teacher_feedback_sound_5) ImageView iv_fragment_teacher_feedback_sound_5;
    @BindView(R.id.iv_fragment_teacher_feedback_grammer_1) ImageView iv_fragment_teacher_feedback_grammer_1;    // 语法
    @BindView(R.id.iv_fragment_teacher_feedback_grammer_2) ImageView iv_fragment_teacher_feedback_grammer_2;
    @BindView(R.id.iv_fragment_teacher_feedback_grammer_3) ImageView iv_fragment_teacher_feedback_grammer_3;
    @BindView(R.id.iv_fragment_teacher_feedback_grammer_4) ImageView iv_fragment_teacher_feedback_grammer_4;
    @BindView(R.id.iv_fragment_teacher_feedback_grammer_5) ImageView iv_fragment_teacher_feedback_grammer_5;
    @BindView(R.id.iv_fragment_teacher_feedback_word_1) ImageView iv_fragment_teacher_feedback_word_1;    // 词汇
    @BindView(R.id.iv_fragment_teacher_feedback_word_2) ImageView iv_fragment_teacher_feedback_word_2;
    @BindView(R.id.iv_fragment_teacher_feedback_word_3) ImageView iv_fragment_teacher_feedback_word_3;
    @BindView(R.id.iv_fragment_teacher_feedback_word_4) ImageView iv_fragment_teacher_feedback_word_4;
    @BindView(R.id.iv_fragment_teacher_feedback_word_5) ImageView iv_fragment_teacher_feedback_word_5;

    /**
     * Bundle.getLong returns 0 when "orderId" is absent, so 0 here means no order was passed.
     */
    private long orderId = 0;
    /**
     * Replaced on every successful reply; setData reads only this field.
     */
    private TeacherEvalustionBean.EvaluationBean mEvaluationBean;   // 教师评价信息

    @Override
    protected void initRootView() {
        addContentView(R.layout.fragment_teacher_feedback);
    }

    @Override
    protected void init() {
        setTitle("教师评语");
        setDefaultLeftBackButton();
        // getArguments() must be non-null, so this fragment has to be created with an arguments
        // bundle.
        orderId = getArguments().getLong("orderId");
        if(orderId == 0){
            // back() does not end init, so the presenter is still built and a request with order
            // id 0 is still sent.
            back();
        }
        getEvaluationByOrderPresenter = new GetEvaluationByOrderPresenter(this, mActivity);
        getData();
        useSwipeRefresh();
        if(srl_teacher_feedback != null){
            // Runs on every scroll change in the view tree and re-evaluates whether refresh is
            // allowed.
            srl_teacher_feedback.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if(swipe_base_activity != null){
                        // Refresh is allowed only at scrollY 0; any downward offset disables it
                        // until the content is scrolled back to the top.
                        swipe_base_activity.setEnabled(srl_teacher_feedback.getScrollY() == 0);
                    }
                }
            });
        }
    }

    @Override
    protected void onDownRefresh() {
        getData();
    }

    private void getData(){
        // orderId is sent as a decimal string; tag 1 is the only tag this fragment uses.
        getEvaluationByOrderPresenter.getEvaluationByOrder(GloableParams.UID, orderId+"", 1);
    }

    /**
     * 设置数据
     */
    private void setData(){
        // The text fields map to fluency, interaction, pronunciation, sentence structure and
        // vocabulary, matching the star rows below.
        tv_fragment_teacher_feedback_smooth_content.setText(mEvaluationBean.getFluency());
        tv_fragment_teacher_feedback_cooperation_content.setText(mEvaluationBean.getInteraction());
        tv_fragment_teacher_feedback_sound_content.setText(mEvaluationBean.getPronunciation());
        tv_fragment_teacher_feedback_grammer_content.setText(mEvaluationBean.getSentenceStructure());
        iv_fragment_teacher_feedback_word_content.setText(mEvaluationBean.getVocabulary());
        // A refresh may bring fewer stars than are lit, so each row of stars starts unselected.
        for (ImageView first : new ImageView[]{iv_fragment_teacher_feedback_smooth_1, iv_fragment_teacher_feedback_cooperation_1, iv_fragment_teacher_feedback_grammer_1, iv_fragment_teacher_feedback_sound_1, iv_fragment_teacher_feedback_word_1}) {
            ((ViewGroup) first.getParent()).dispatchSetSelected(false);
        }
        // Cases fall through from the rating down to 1, so a rating of 3 lights stars 3, 2 and 1
        // and leaves 4 and 5 as cleared above. A rating outside 1 to 5 matches no case and leaves
        // the row dark.
        switch (mEvaluationBean.getStarFluency()){  // 流利度
            case 5:
                iv_fragment_teacher_feedback_smooth_5.setSelected(true);
            case 4:
                iv_fragment_teacher_feedback_smooth_4.setSelected(true);
            case 3:
                iv_fragment_teacher_feedback_smooth_3.setSelected(true);
            case 2:
                iv_fragment_teacher_feedback_smooth_2.setSelected(true);
            case 1:
                iv_fragment_teacher_feedback_smooth_1.setSelected(true);
                break;
        }
        // Same fall-through for interaction: a rating of n lights stars n down to 1.
        switch (mEvaluationBean.getStarInteraction()){  //配合度
            case 5:
                iv_fragment_teacher_feedback_cooperation_5.setSelected(true);
            case 4:
                iv_fragment_teacher_feedback_cooperation_4.setSelected(true);
            case 3:
                iv_fragment_teacher_feedback_cooperation_3.setSelected(true);
            case 2:
                iv_fragment_teacher_feedback_cooperation_2.setSelected(true);
            case 1:
                iv_fragment_teacher_feedback_cooperation_1.setSelected(true);
                break;
        }
        // Each switch touches only its own row, so running this sentence-structure switch before
        // the pronunciation one does not change the result.
        switch (mEvaluationBean.getStarSentenceStructure()){    // 语法
            case 5:
                iv_fragment_teacher_feedback_grammer_5.setSelected(true);
            case 4:
                iv_fragment_teacher_feedback_grammer_4.setSelected(true);
            case 3:
                iv_fragment_teacher_feedback_grammer_3.setSelected(true);
            case 2:
                iv_fragment_teacher_feedback_grammer_2.setSelected(true);
            case 1:
                iv_fragment_teacher_feedback_grammer_1.setSelected(true);
                break;
        }
        // Pronunciation row; a rating of 1 hits only the last case and lights just the first star.
        switch (mEvaluationBean.getStarPronunciation()){    // 发音
            case 5:
                iv_fragment_teacher_feedback_sound_5.setSelected(true);
            case 4:
                iv_fragment_teacher_feedback_sound_4.setSelected(true);
            case 3:
                iv_fragment_teacher_feedback_sound_3.setSelected(true);
            case 2:
                iv_fragment_teacher_feedback_sound_2.setSelected(true);
            case 1:
                iv_fragment_teacher_feedback_sound_1.setSelected(true);
                break;
        }
        // Vocabulary row; every rating from 1 to 5 reaches the closing break.
        switch (mEvaluationBean.getStarVocabulary()){   // 词汇
            case 5:
                iv_fragment_teacher_feedback_word_5.setSelected(true);
            case 4:
                iv_fragment_teacher_feedback_word_4.setSelected(true);
            case 3:
                iv_fragment_teacher_feedback_word_3.setSelected(true);
            case 2:
                iv_fragment_teacher_feedback_word_2.setSelected(true);
            case 1:
                iv_fragment_teacher_feedback_word_1.setSelected(true);
                break;
        }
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
    public void loadDataSuccess(TeacherEvalustionBean data, int requestTag) {
        // requestTag is not checked because this fragment only makes tag 1 requests.
        mEvaluationBean = data.getEvaluation();
        setData();
    }

    @Override
    public void loadDataError(String e, int requestTag) {
        // The toast shows the error string as given, and loading is dismissed here too so the
        // spinner closes on failure.
        showToast(e);
        loadingDismiss();
    }

    @Override
    protected void startStatisticsView() {
        // Page start and page end are reported under the same page name, paired by
        // startStatisticsView and endStatisticsView.
        TCAgent.onPageStart(mActivity, "已完成-外教评语");
    }

    @Override
    protected void endStatisticsView() {
        TCAgent.onPageEnd(mActivity, "已完成-外教评语");
    }
}
