/*
 * Shows one teacher's profile card in a dialog and passes the card's clicks on to a host listener.
 * A host takes the shared instance from getInstance, gives it a teacher and a flag through
 * setData, and registers a SetInfoInterFace. onCreateDialog then inflates the card, binds its
 * views and fills them from the stored teacher. Taps on close, video and the appointment button go
 * to onClick, which calls the matching listener method. setData and the listener must be set
 * before the dialog is built, because the card is filled only once, at creation.
 */
package com.velvevel.xuebang.page.main.autonomously;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.base.BaseApplication;
import com.velvevel.xuebang.page.main.self_reserved.SelfReservedModel;
import com.velvevel.xuebang.untils.ToastUtils;
import com.velvevel.xuebang.view.RoundImageView;

public class TeacherInfoFragment extends DialogFragment implements View.OnClickListener {
    /**
     * One instance for the whole process: getInstance creates it on the first call and returns the
     * same object after that, so the teacher and flag from an earlier setData stay until they are
     * overwritten.
     */
    private static TeacherInfoFragment teacherInfoFragment;
    @BindView(R.id.imageView_close)
    ImageView imageView_close;
    @BindView(R.id.imageView_header_photo)
    RoundImageView imageView_header_photo;
    @BindView(R.id.textView_teacher_name)
    TextView textView_teacher_name;
    @BindView(R.id.textView_teacher_nationality)
    TextView textView_teacher_nationality;
    @BindView(R.id.imageView_teacher_gender)
    ImageView imageView_teacher_gender;
    @BindView(R.id.textView_teacher_of_school_age)
    TextView textView_teacher_of_school_age;
    @BindView(R.id.textView_chinese_level)
    TextView textView_chinese_level;
    @BindView(R.id.textView_teaching_range)
    TextView textView_teaching_range;
    @BindView(R.id.imageView_video_info)
    ImageView imageView_video_info;
    @BindView(R.id.textView_teacher_introduction)
    TextView textView_teacher_introduction;
    @BindView(R.id.button_immediately_make_an_appointment)
    Button button_immediately_make_an_appointment;
    private SetInfoInterFace setInfoInterFace;
    /**
     * Teacher shown on the card; when it is null, initData fills nothing and only the close button
     * gets a handler.
     */
    private SelfReservedModel.TeacherListBean teacherBean;
    /**
     * Whether the appointment button is made visible and clickable.
     */
    private boolean isShow;
    private Unbinder unbinder;
    public static TeacherInfoFragment getInstance() {
        if (teacherInfoFragment == null) {
            teacherInfoFragment = new TeacherInfoFragment();
        }
        return teacherInfoFragment;
    }

    public void setInfoInterFaceListener(SetInfoInterFace setInfoInterFace) {
        this.setInfoInterFace = setInfoInterFace;
    }

    /**
     * Only stores the values; a dialog that is already showing is not refreshed, since the views
     * are filled in initData during onCreateDialog.
     */
    public void setData(SelfReservedModel.TeacherListBean teacherBean, boolean isShow) {
        this.isShow = isShow;
        this.teacherBean = teacherBean;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDatePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_teacher_info_card);
        // Binding has to follow setContentView so the lookups find the card's views; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, dialog);
        dialog.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
        // Runs after binding, because it writes to the bound views.
        initData();
        return dialog;
    }

    private void initData() {
        imageView_close.setOnClickListener(this);
        if (teacherBean != null) {
            // The URL gets a resize query asking for a 140 by 140 image; a null or empty URL
            // leaves the photo view as the layout has it.
            if (teacherBean.getHeaderImageUrl() != null && !teacherBean.getHeaderImageUrl().isEmpty())
                Glide.with(getActivity()).load(teacherBean.getHeaderImageUrl() + "?x-oss-process=image/resize,h_140,w_140").apply(BaseApplication.options).into(imageView_header_photo);

            // Each text field follows the same rule: null keeps the layout's text, empty shows the
            // fixed placeholder string, and anything else shows the value.
            if (teacherBean.getFullName() != null)
                textView_teacher_name.setText(teacherBean.getFullName().isEmpty() ? "未填写" : teacherBean.getFullName());

            if (teacherBean.getNationality() != null)
                textView_teacher_nationality.setText(teacherBean.getNationality().isEmpty() ? "未填写" : teacherBean.getNationality());
            // Gender 2 picks the girl icon; every other value, 0 included, falls through to the
            // boy icon.
            if (teacherBean.getGender() == 2)
                imageView_teacher_gender.setImageResource(R.drawable.user_info_girl_selected);
            else
                imageView_teacher_gender.setImageResource(R.drawable.user_info_boy_selected);
            if (teacherBean.getTeachingExperience() != null)
                textView_teacher_of_school_age.setText(teacherBean.getTeachingExperience().isEmpty() ? "未填写" : teacherBean.getTeachingExperience());
            if (teacherBean.getChineseLevel() != null)
                textView_chinese_level.setText(teacherBean.getChineseLevel().isEmpty() ? "未填写" : teacherBean.getChineseLevel());
            if (teacherBean.getSkilledGroup() != null)
                textView_teaching_range.setText(teacherBean.getSkilledGroup().isEmpty() ? "未填写" : teacherBean.getSkilledGroup());
            imageView_video_info.setOnClickListener(this);
            if (teacherBean.getSelfIntroduction() != null)
                textView_teacher_introduction.setText(teacherBean.getSelfIntroduction().isEmpty() ? "未填写" : teacherBean.getSelfIntroduction());
            // When isShow is false, the button keeps whatever visibility the layout gives it and
            // gets no click handler.
            if (isShow) {
                button_immediately_make_an_appointment.setVisibility(View.VISIBLE);
                button_immediately_make_an_appointment.setOnClickListener(this);
            }
        }
    }

    /**
     * The shared instance outlives its host: the dialog's views and the host's listener are let go
     * with the dialog.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        setInfoInterFace = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only informs the listener; the fragment does not dismiss itself here, so closing the
            // card is left to cancel. With no listener set, the tap does nothing.
            case R.id.imageView_close:
                if (setInfoInterFace != null) {
                    setInfoInterFace.cancel();
                }
                break;
            case R.id.imageView_video_info:
                if (teacherBean != null) {
                    // A null or empty video URL ends here with a toast, so onClick calls
                    // lookVideoInfo only for a teacher with a non-empty URL.
                    if (teacherBean.getVedioUrl() == null || teacherBean.getVedioUrl().isEmpty()) {
                        ToastUtils.showShortToast(getActivity(), "暂时没有视频资料");
                        return;
                    }
                    if (setInfoInterFace != null) {
                        setInfoInterFace.lookVideoInfo();
                    }

                }
                break;
            case R.id.button_immediately_make_an_appointment:
                if (setInfoInterFace != null) {
                    setInfoInterFace.promptlyMakeAnAppointment();
                }
                break;
        }

    }

    /**
     * Callbacks the host implements; onClick calls each one only while a listener is registered.
     */
    public interface SetInfoInterFace {
        void cancel();

        void lookVideoInfo();

        void promptlyMakeAnAppointment();
    }
}
