/*
 * Shows a form for rating a teacher on five criteria, each with a star bar and a text box, for the
 * order whose id arrives in the launching intent. init asks the presenter for the saved evaluation
 * with request tag 1, and loadDataSuccess uses that reply to fill the form, locking it when the
 * evaluation is already finished. The commit button opens a confirmation dialog whose confirm path
 * runs checkData. checkData stops at the first criterion with zero stars, fills any blank text
 * with a fixed English sentence for the chosen star count, and saves with tag 2. A successful save
 * closes the screen.
 */
package com.velvevel.xuebang.page.main.finished.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.GetStudentEvaluationBean;
import com.velvevel.xuebang.netlib.presenter.EvaluationTeacherPresenter;
import com.velvevel.xuebang.netlib.utils.GsonUtils;
import com.velvevel.xuebang.netlib.view.EvaluationTeacherView;
import com.velvevel.xuebang.page.base.BaseActivity;
import com.velvevel.xuebang.untils.ToastUtils;
import com.velvevel.xuebang.view.RatingBarView;
import com.velvevel.xuebang.widget.CommonDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the presenter's view callbacks; the integer request tag passed to each callback tells
 * the load reply (1) apart from the save reply (2).
 */
public class EvaluationOfTeachersActivity extends BaseActivity implements EvaluationTeacherView {

    @BindView(R.id.ratingBar_interaction)
    RatingBarView ratingBar_interaction;
    @BindView(R.id.editText_interaction)
    EditText editText_interaction;
    @BindView(R.id.ratingBar_speakingSpeed)
    RatingBarView ratingBar_speakingSpeed;
    @BindView(R.id.editText_speakingSpeed)
    EditText editText_speakingSpeed;
    @BindView(R.id.ratingBar_errorCorrection)
    RatingBarView ratingBar_errorCorrection;
    @BindView(R.id.editText_errorCorrection)
    EditText editText_errorCorrection;
    @BindView(R.id.ratingBar_timeManagement)
    RatingBarView ratingBar_timeManagement;
    @BindView(R.id.editText_timeManagement)
    EditText editText_timeManagement;
    @BindView(R.id.ratingBar_feedbackAttitude)
    RatingBarView ratingBar_feedbackAttitude;
    @BindView(R.id.editText_feedbackAttitude)
    EditText editText_feedbackAttitude;
    @BindView(R.id.button_commit)
    Button button_commit;
    /**
     * Read from the intent extra "orderId" and used unchanged both for the load request and as the
     * "orderId" save parameter, so both requests concern the same order.
     */
    private String orderId;
    /**
     * Created in init and used again by checkData, which relies on init having run first.
     */
    private EvaluationTeacherPresenter evaluationTeacherPresenter;

    @Override
    protected void findViews() {
        // The bound fields come from this layout, so it must contain every id that
        // EvaluationOfTeachersActivity_ViewBinding looks up.
        setContentView(R.layout.activity_evaluation_of_teachers);
    }

    @Override
    protected void init() {
        setLeftImage(R.drawable.left_arrow_back_key);
        setTitle("评价");
        // 获取传递过来的orderId
        orderId = getIntent().getStringExtra("orderId");
        // The activity is passed twice, as its own context and as its EvaluationTeacherView; the
        // load call that follows uses tag 1, the value loadDataSuccess checks before treating a
        // reply as the saved evaluation.
        evaluationTeacherPresenter = new EvaluationTeacherPresenter(this, this);
        // 加载学生评价
        evaluationTeacherPresenter.getStudentEvaluation(orderId, "1", 1);
    }

    @Override
    protected void startStatisticsView() {

    }

    @Override
    protected void endStatisticsView() {

    }

    @OnClick({R.id.button_commit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_commit:
                // Declared final so the anonymous listener below can dismiss the same dialog.
                final CommonDialog commonDialog = new CommonDialog(mActivity);
                commonDialog.setContent("评价只能提交一次,确定要提交么?").setButton("取消", "确定").setListener(new CommonDialog.ButtonListener() {
                    @Override
                    public void onClickConfirm() {
                        // checkData runs before the dismiss, and the dialog closes whether the
                        // save is sent or a missing-rating toast is shown, so after fixing a
                        // rating the user must tap commit again.
                        checkData();
                        commonDialog.dismiss();
                    }
                    @Override
                    public void onClickCancel() {
                        commonDialog.dismiss();
                    }

                });
                commonDialog.show();
                break;
        }


    }

    @Override
    public void showProgress(int requestTag) {
        // The request tag is ignored, so the load and the save share one loading indicator.
        loadingShow();
    }

    @Override
    public void hideProgress(int requestTag) {
        loadingDismiss();
    }

    @Override
    public void loadDataSuccess(JSONObject data, int requestTag) {
        // A null reply is ignored for both tags: the form is not filled and the screen does not
        // close.
        if (data != null) {
            if (requestTag == 1) {
                // Tag 1 is the load issued in init; the JSON is mapped to
                // GetStudentEvaluationBean, and its nested evaluation object fills the form.
                GetStudentEvaluationBean getStudentEvaluationBean = GsonUtils.getInstance().parseJson(data.toString(), GetStudentEvaluationBean.class);
                setEvaluationData(getStudentEvaluationBean.getStudentEvaluation());
            } else if (requestTag == 2) {
                // Tag 2 is the save sent from checkData; a successful save closes the activity
                // without any further message.
                finish();
            }
        }
    }

    /**
     * 显示请求成功所获得的数据
     */
    private void setEvaluationData(GetStudentEvaluationBean.StudentEvaluationBean studentEvaluation) {
        // 判断是否评论过
        if (studentEvaluation.getFinish() == 1) {
            // 1-已经评论不要让其再进行点击事件
            editText_interaction.setEnabled(false);
            // When finish is 1, all five text boxes and all five star bars are locked and the
            // commit button is hidden, so a submitted evaluation can only be viewed; any other
            // finish value leaves the form editable.
            editText_speakingSpeed.setEnabled(false);
            editText_errorCorrection.setEnabled(false);
            editText_timeManagement.setEnabled(false);
            editText_feedbackAttitude.setEnabled(false);

            ratingBar_interaction.setClickable(false);
            ratingBar_speakingSpeed.setClickable(false);
            ratingBar_errorCorrection.setClickable(false);
            ratingBar_timeManagement.setClickable(false);
            ratingBar_feedbackAttitude.setClickable(false);
            // 隐藏提交按钮
            button_commit.setVisibility(View.GONE);
        }
        // Stars and text are filled in whether or not the evaluation is finished, so an unfinished
        // reply still pre-fills the form; each text box is overwritten only when the reply has
        // non-empty text, otherwise it keeps its current content.
        ratingBar_interaction.setStar(studentEvaluation.getStarInteraction(),false);
        if (studentEvaluation.getInteraction()!=null && !TextUtils.isEmpty(studentEvaluation.getInteraction())){
            editText_interaction.setText(studentEvaluation.getInteraction());
        }
        ratingBar_speakingSpeed.setStar(studentEvaluation.getStarSpeakingSpeed(),false);
        if (studentEvaluation.getSpeakingSpeed()!=null &&!TextUtils.isEmpty(studentEvaluation.getSpeakingSpeed())){
            editText_speakingSpeed.setText(studentEvaluation.getSpeakingSpeed());
        }
        ratingBar_errorCorrection.setStar(studentEvaluation.getStarErrorCorrection(),false);
        if (studentEvaluation.getErrorCorrection()!=null &&!TextUtils.isEmpty(studentEvaluation.getErrorCorrection())){
            editText_errorCorrection.setText(studentEvaluation.getErrorCorrection());
        }
        ratingBar_timeManagement.setStar(studentEvaluation.getStarTimeManagement(),false);
        if (studentEvaluation.getTimeManagement()!=null &&!TextUtils.isEmpty(studentEvaluation.getTimeManagement())){
            editText_timeManagement.setText(studentEvaluation.getTimeManagement());
        }
        // The feedback-attitude controls map to the bean's positiveAttitudeFeedback fields, the
        // same names used as save keys in checkData.
        ratingBar_feedbackAttitude.setStar(studentEvaluation.getStarPositiveAttitudeFeedback(),false);
        if (studentEvaluation.getPositiveAttitudeFeedback()!=null &&!TextUtils.isEmpty(studentEvaluation.getPositiveAttitudeFeedback())){
            editText_feedbackAttitude.setText(studentEvaluation.getPositiveAttitudeFeedback());
        }
    }

    /**
     * 判断是否符合提交的要求
     */
    private void checkData() {
        // 判断小星星是否为0
        if (ratingBar_interaction.getStarCount() == 0){
            // The five checks are nested in screen order, so only the first criterion with zero
            // stars gets a toast and no request is sent; for example, interaction 3 and speaking
            // speed 0 shows only the speaking-speed message.
            ToastUtils.showShortToast(this, "请给老师的互动能力评分");
        } else {
            // 获取星级数量
            int interactionStarCount = ratingBar_interaction.getStarCount();
            // Blank or whitespace-only text is replaced by the default sentence for the star
            // count; for example, 4 stars with an empty box sends the fourth interaction sentence.
            // Typed text is sent trimmed.
            String interaction = null;
            // 判断输入框内容是否为空
            if (TextUtils.isEmpty(editText_interaction.getText().toString().trim())){
                // 获取要显示的数据
                interaction = getDefaultInteraction(interactionStarCount);
            } else {
                interaction = editText_interaction.getText().toString().trim();
            }
            // 判断speakingSpeed星级是否为0
            if (ratingBar_speakingSpeed.getStarCount() == 0){
                ToastUtils.showShortToast(this, "请给老师的课堂语速评分");
            } else {
                // 获取星级数量
                int speakingSpeedStarCount = ratingBar_speakingSpeed.getStarCount();
                String speakingSpeed = null;
                // 判断SpeakingSpeed是否为空
                if (TextUtils.isEmpty(editText_speakingSpeed.getText().toString().trim())){
                    // 获取要显示的数据
                    speakingSpeed = getDefaultSpeakingSpeed(speakingSpeedStarCount);
                } else {
                    speakingSpeed = editText_speakingSpeed.getText().toString().trim();
                }
                // 判断纠错星级是否为0
                if (ratingBar_errorCorrection.getStarCount() == 0){
                    ToastUtils.showShortToast(this, "请给老师的纠错评分");
                } else {
                    // 获取星级数量
                    int errorCorrectionStarCount = ratingBar_errorCorrection.getStarCount();
                    String errorCorrection = null;
                    // 判断输入框内容是否为空
                    if (TextUtils.isEmpty(editText_errorCorrection.getText().toString().trim())){
                        // 获取要显示的数据
                        errorCorrection = getDefaultErrorCorrection(errorCorrectionStarCount);
                    } else {
                        errorCorrection = editText_errorCorrection.getText().toString().trim();
                    }
                    // 判断时间管理的星级是否为0
                    if (ratingBar_timeManagement.getStarCount() == 0){
                        ToastUtils.showShortToast(this, "请给老师的时间管理评分");
                    } else {
                        int timeManagementStarCount = ratingBar_timeManagement.getStarCount();
                        String timeManagement = null;
                        // 判断输入框内容是否为空
                        if (TextUtils.isEmpty(editText_timeManagement.getText().toString().trim())){
                            // 获取要显示的数据
                            timeManagement = getDefaultTimeManagement(timeManagementStarCount);
                        } else {
                            timeManagement = editText_timeManagement.getText().toString().trim();
                        }
                        // 判断讲课态度的星级是否为0
                        if (ratingBar_feedbackAttitude.getStarCount() == 0){
                            ToastUtils.showShortToast(this, "请给老师的讲课态度评分");
                        } else {
                            // Reaching this last branch means all five star counts were non-zero,
                            // so every value below is set before the request is built.
                            int feedbackAttitudeStarCount = ratingBar_feedbackAttitude.getStarCount();
                            String feedbackAttitude = null;
                            // 判断输入框内容是否为空
                            if (TextUtils.isEmpty(editText_feedbackAttitude.getText().toString().trim())){
                                // 获取要显示的数据
                                feedbackAttitude = getDefaultFeedbackAttitude(feedbackAttitudeStarCount);
                            } else {
                                feedbackAttitude = editText_feedbackAttitude.getText().toString().trim();
                            }

                            // 将数据进行封装,调用接口
                            Map<String,String> params = new HashMap<>();
                            // getStringExtra gives null when the extra was absent, in which case
                            // orderId is put into the map as null.
                            params.put("orderId",orderId);
                            params.put("interaction",interaction);
                            // Every parameter is a string; star counts are turned into text by
                            // concatenating them with an empty string, so 5 becomes "5".
                            params.put("starInteraction",""+interactionStarCount);
                            params.put("speakingSpeed",speakingSpeed);
                            params.put("starSpeakingSpeed",""+speakingSpeedStarCount);
                            params.put("errorCorrection",errorCorrection);
                            params.put("starErrorCorrection",""+errorCorrectionStarCount);
                            params.put("timeManagement",timeManagement);
                            params.put("starTimeManagement",""+timeManagementStarCount);
                            params.put("positiveAttitudeFeedback",feedbackAttitude);
                            params.put("starPositiveAttitudeFeedback",""+feedbackAttitudeStarCount);
                            // finish is always sent as "1", the same value on which
                            // setEvaluationData locks the form.
                            params.put("finish","1");//1-提交
                            // Tag 2 is what makes loadDataSuccess close the screen when this save
                            // succeeds.
                            evaluationTeacherPresenter.saveStudentEvaluation(params,2);
                        }
                    }

                }
            }
        }
    }

    @Override
    public void loadDataError(String e, int requestTag) {
        // Errors from either request only show the message as a toast and leave the form and the
        // screen as they are, so a failed save can be sent again.
        ToastUtils.showShortToast(this, e);
    }

    /**
     * 根据星级获取默认显示的数据
     */
    public String getDefaultInteraction(int interactionStarCount) {
        // Maps star counts 1 to 5 to fixed sentences; any other count, including 0, matches no
        // case and leaves the result null.
        String interaction = null;
        switch (interactionStarCount) {
            case 1:
                interaction = "Never interacts with the students, dose not have the concept of lexibility.";
                break;
            case 2:
                interaction =  "Rarely interacts with the students, does not interact flexibly.";
                break;
            case 3:
                interaction =  "Sometimes interacts with the students in some stages, does not interact flexibly enough.";
                break;
            case 4:
                interaction =  "Highly regards interaction during the whole class, interacts flexibly sometimes.";
                break;
            case 5:
                interaction = "Highly regards interaction during the whole class, interacts very flexibly based on the students’ level.";
                break;
        }
        // Null here means the count was outside 1 to 5; checkData then sends that null as the
        // text.
        return interaction;
    }

    /**
     * 根据星级获取默认显示的数据
     * 字符串:Speaks too quickly/slowly, uses words that are too difficult for the students.
     * 字符串:Speaks too quickly/slowly, uses words that are difficult for the students.
     * 字符串:Speaks a bit quicly/slowly, uses words that are difficult for the students.
     * 字符串:Speaks a bit quickly/slowly, adjust the language and speed accordingly.
     * 字符串:Speaks in proper speed, adjust the language and speed accordingly very positively.
     */
    public String getDefaultSpeakingSpeed(int speakingSpeedStarCount) {
        // Same pattern as the interaction defaults: counts 1 to 5 pick one sentence each, and any
        // other count returns null.
        String speakingSpeed = null;
        switch (speakingSpeedStarCount) {
            case 1:
                speakingSpeed = "Speaks too quickly/slowly, uses words that are too difficult for the students.";
                break;
            case 2:
                speakingSpeed = "Speaks too quickly/slowly, uses words that are difficult for the students.";
                break;
            case 3:
                speakingSpeed = "Speaks a bit quicly/slowly, uses words that are difficult for the students.";
                break;
            case 4:
                speakingSpeed = "Speaks a bit quickly/slowly, adjust the language and speed accordingly.";
                break;
            case 5:
                speakingSpeed = "Speaks in proper speed, adjust the language and speed accordingly very positively.";
                break;
                
        }
        // Null is returned when the star count matched no case.
        return speakingSpeed;
    }

    /**
     * 根据星级获取默认显示的数据
     */
    private String getDefaultErrorCorrection(int errorCorrectionStarCount) {
        // Counts 1 to 5 select one error-correction sentence each; any other count returns null.
        String errorCorrection = null;
        switch (errorCorrectionStarCount) {
            case 1:
                errorCorrection = "Either provides no feedback or always provides negative feedback and uses inappropriate language to correct the learners.";
                break;
            case 2:
                errorCorrection = "Provides minor feedback and uses inappropriate language for correcting the learners; resulting into demotivating them in most of the cases.";
                break;
            case 3:
                errorCorrection = "Provides feedback selectively but without considering the demotivation of the learners and using inappropriate methods for correction (e.g. This is wrong. You must not say this. Showing Showing inappropriate face gestures.).";
                break;
            case 4:
                errorCorrection = "Provides feedback properly for different types of skills and language components of the produced mistakes/errors with a minor interruption of the flow of the class.";
                break;
            case 5:
                errorCorrection = "Provides feedback properly for certain yet focused types of errors/mistakes and considers the flow of the class.";
                break;
        }
        // Null is returned when the count is outside 1 to 5.
        return errorCorrection;
    }


    /**
     * 根据星级获取默认显示的数据
     * <p>
     * 1、Has no awareness of time management.
     * 2、Does not complete the PPT in 25 mins; Pays attention to giving time to teacher’s instruction, students’ practice and free time but doesn’t weigh the time well.
     * 3、Completes the PPT; Pays attention to giving time to teacher’s instruction, students’ practice and free time but doesn’t weigh the time well.
     * 4、Completes the PPT but exceeds the time a little bit; weighs the time of teacher’s instruction, students’ practice and free talk time.
     * 5、Arranges time very well and accordingly, while completes the PPT, weighs the time of teacher’s instruction, students’ practice and free talk time properly.
     */
    private String getDefaultTimeManagement(int timeManagementStarCount) {
        // Counts 1 to 5 select one time-management sentence each; any other count returns null.
        String timeManagement = null;
        switch (timeManagementStarCount) {
            case 1:
                timeManagement = "Has no awareness of time management.";
                break;
            case 2:
                timeManagement = "Does not complete the PPT in 25 mins; Pays attention to giving time to teacher’s instruction, students’ practice and free time but doesn’t weigh the time well.";
                break;
            case 3:
                timeManagement = "Completes the PPT; Pays attention to giving time to teacher’s instruction, students’ practice and free time but doesn’t weigh the time well.";
                break;
            case 4:
                timeManagement = "Completes the PPT but exceeds the time a little bit; weighs the time of teacher’s instruction, students’ practice and free talk time.";
                break;
            case 5:
                timeManagement = "Arranges time very well and accordingly, while completes the PPT, weighs the time of teacher’s instruction, students’ practice and free talk time properly.";
                break;
        }
        // Null is returned when the count matched no case.
        return timeManagement;
    }


    /**
     * 根据星级获取默认显示的数据
     *
     * 1. No feedback at the end without any face gestures.
     2. Gives feedback on errors but doesn’t talk about how to change without smile.
     3. Gives feedback but focuses more on errors and gives appropriate way to change the errors, end the lesson without smile.
     4. Gives positive feedback at the end but does not give the students some advice to improve, and end the lesson with a normal smile.
     5. Gives positive feedback at the end while pointing out one or two typical problems so that the students can improve, end the lesson with a very warm smile.
     */
    private String getDefaultFeedbackAttitude(int feedbackAttitudeStarCount) {
        // Counts 1 to 5 select one sentence each, sent under the positiveAttitudeFeedback key; any
        // other count returns null.
        String feedbackAttitude = null;
        switch (feedbackAttitudeStarCount) {
            case 1:
                feedbackAttitude ="No feedback at the end without any face gestures.";
                break;
            case 2:
                feedbackAttitude = "Gives feedback on errors but doesn’t talk about how to change without smile.";
                break;
            case 3:
                feedbackAttitude = "Gives feedback but focuses more on errors and gives appropriate way to change the errors, end the lesson without smile.";
                break;
            case 4:
                feedbackAttitude ="Gives positive feedback at the end but does not give the students some advice to improve, and end the lesson with a normal smile.";
                break;
            case 5:
                feedbackAttitude = "Gives positive feedback at the end while pointing out one or two typical problems so that the students can improve, end the lesson with a very warm smile.";
                break;
        }
        // Null is returned when the count is outside 1 to 5.
        return feedbackAttitude;
    }
}
