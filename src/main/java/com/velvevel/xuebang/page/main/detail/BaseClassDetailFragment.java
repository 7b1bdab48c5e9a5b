/*
 * Shows a class detail screen that subclasses fill in. initRootView attaches the layout. init then
 * sets up the two action buttons and the title from subclass hooks, sizes the header and the
 * button strip once the scroll view has been measured, shows or hides the replay row, and calls
 * the abstract setData() so the subclass can supply the content. Taps on the bound views go
 * through onClick to the contract's click hooks, and setData(String...) writes the teacher and
 * class fields.
 */
package com.velvevel.xuebang.page.main.detail;

import android.support.annotation.DrawableRes;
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
import com.bumptech.glide.request.RequestOptions;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.base.BaseFragment;
import com.velvevel.xuebang.view.RoundImageView;

/**
 * Subclasses supply the button texts, title, replay flag, title flag and click handlers through
 * ClassDetailContract.View, plus setData() and the two button icon ids.
 */
public abstract class BaseClassDetailFragment extends BaseFragment implements ClassDetailContract.View ,View.OnClickListener{
    @BindView(R.id.iv_class_detail_fragment_top_bg)
    ImageView iv_class_detail_fragment_top_bg;
    @BindView(R.id.iv_class_detail_fragment_teacher_icon)
    RoundImageView iv_class_detail_fragment_teacher_icon;
    @BindView(R.id.tv_class_detail_fragment_teacher_name)
    TextView tv_class_detail_fragment_teacher_name;
    /**
     * Public, unlike most bound views, so code outside this class can change this view directly.
     */
    @BindView(R.id.tv_class_detail_fragment_feedback)
    public TextView tv_class_detail_fragment_feedback;
    @BindView(R.id.tv_class_detail_fragment_class_name)
    TextView tv_class_detail_fragment_class_name;
    @BindView(R.id.tv_class_detail_fragment_class_time)
    TextView tv_class_detail_fragment_class_time;
    @BindView(R.id.tv_class_detail_fragment_class_detail)
    TextView tv_class_detail_fragment_class_detail;
    @BindView(R.id.iv_class_detail_fragment_class_detail)
    ImageView iv_class_detail_fragment_class_detail;
    @BindView(R.id.ll_class_detail_fragment_content)
    LinearLayout ll_class_detail_fragment_content;
    @BindView(R.id.ll_class_detail_fragment_class_detail)
    LinearLayout ll_class_detail_fragment_class_detail;
    @BindView(R.id.sv_class_detail_fragment)
    ScrollView sv_class_detail_fragment;
    @BindView(R.id.rl_class_detail_fragment_top)
    RelativeLayout rl_class_detail_fragment_top;
    @BindView(R.id.ll_class_detail_fragment_class_buttons)
    LinearLayout ll_class_detail_fragment_class_buttons;
    @BindView(R.id.tv_class_detail_fragment_left_btn)
    TextView tv_class_detail_fragment_left_btn;
    @BindView(R.id.tv_class_detail_fragment_right_btn)
    TextView tv_class_detail_fragment_right_btn;
    @BindView(R.id.ll_class_detail_fragment_replay)
    LinearLayout ll_class_detail_fragment_replay;
    @BindView(R.id.iv_class_detail_fragment_left_btn)
    ImageView iv_class_detail_fragment_left_btn;
    @BindView(R.id.iv_class_detail_fragment_right_btn)
    ImageView iv_class_detail_fragment_right_btn;
    @BindView(R.id.ll_class_detail_fragment_right_btn)
    public LinearLayout ll_class_detail_fragment_right_btn;

    /**
     * isTitleShow decides which base-class method receives fragment_class_detail, so a subclass
     * must answer it before any view exists.
     */
    @Override
    protected void initRootView() {
        if(isTitleShow()){
            addContentView(R.layout.fragment_class_detail);
        } else {
            setRootView(R.layout.fragment_class_detail);
        }
    }

    @Override
    protected void init() {
        // The bound view fields must already be set when init runs, or these calls throw a
        // NullPointerException.
        tv_class_detail_fragment_left_btn.setText(getLeftButtonText());
        tv_class_detail_fragment_right_btn.setText(getRightButtonText());
        iv_class_detail_fragment_left_btn.setImageResource(getLeftButtonIcon());
        iv_class_detail_fragment_right_btn.setImageResource(getRightButtonIcon());
        setTitle(getTitleText());
        setLeftImage(R.drawable.left_arrow_back_key);
        // Heights are zero until the first layout pass, so the resize waits for the first draw
        // after the scroll view is measured.
        sv_class_detail_fragment.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener is removed first so the resize runs once; left in place, it would
                // run again on every draw, and each setLayoutParams call asks for another layout.
                sv_class_detail_fragment.getViewTreeObserver().removeOnPreDrawListener(this);
                // The space the detail block leaves in the scroll view is split evenly between
                // header and buttons. For example, a 1920 px scroll view and a 720 px detail block
                // give 1200, so each part gets 600.
                int height = sv_class_detail_fragment.getHeight()-ll_class_detail_fragment_class_detail.getHeight();
                ViewGroup.LayoutParams layoutParams = rl_class_detail_fragment_top.getLayoutParams();
                // Integer division drops an odd pixel, so a height of 1201 gives each part 600.
                layoutParams.height = height/2;
                rl_class_detail_fragment_top.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams buttonsLayoutParams = ll_class_detail_fragment_class_buttons.getLayoutParams();
                buttonsLayoutParams.height = height/2;
                ll_class_detail_fragment_class_buttons.setLayoutParams(buttonsLayoutParams);
                // Returning true lets the current frame draw; the new heights apply on the
                // following layout.
                return true;
            }
        });
        if(isShowReplay()){
            ll_class_detail_fragment_replay.setVisibility(View.VISIBLE);
        } else {
            ll_class_detail_fragment_replay.setVisibility(View.GONE);
        }
        // Runs last, so the subclass fills data into views that are already configured.
        setData();
    }

    @Override
    @OnClick({R.id.tv_class_detail_fragment_feedback, R.id.ll_class_detail_fragment_replay, R.id.iv_class_detail_fragment_class_detail, R.id.ll_class_detail_fragment_left_btn, R.id.ll_class_detail_fragment_right_btn})
    public void onClick(View view) {
        // The base class handles each click first, then the switch below routes by view id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_class_detail_fragment_feedback:
                appraiseTeacher();
                break;
            case R.id.ll_class_detail_fragment_replay:
                onClickReplay();
                break;
            case R.id.iv_class_detail_fragment_class_detail:
                // Lifting the height cap shows the whole description, and the expand arrow is
                // hidden because there is nothing left to expand.
                tv_class_detail_fragment_class_detail.setMaxHeight(Integer.MAX_VALUE);
                iv_class_detail_fragment_class_detail.setVisibility(View.GONE);
                break;
            case R.id.ll_class_detail_fragment_left_btn:
                onClickLeftButton();
                break;
            case R.id.ll_class_detail_fragment_right_btn:
                onClickRightButton();
                break;
        }
    }

    @Override
    public void setData(String topBgUrl,String teacherHeadUrl,String teacherName,String className,String classTime,String classDetail){
        // This overwrites the title that init set from getTitleText.
        setTitle("详情");
        // A null or empty URL starts no load, so the icon keeps its layout image. The default
        // shows while the photo loads and if it fails.
        if(teacherHeadUrl!=null&&!teacherHeadUrl.equals("")){
            Glide.with(this).load(teacherHeadUrl).apply(RequestOptions.placeholderOf(R.drawable.home_page_default_bg)
                    .error(R.drawable.home_page_default_bg)).into(iv_class_detail_fragment_teacher_icon);
        }
        if(teacherName!=null&&!"".equals(teacherName)){
            tv_class_detail_fragment_teacher_name.setVisibility(View.VISIBLE);
            tv_class_detail_fragment_teacher_name.setText(teacherName);
        } else {
            tv_class_detail_fragment_teacher_name.setVisibility(View.GONE);
        }
        tv_class_detail_fragment_class_name.setText(className);
        // String.format prints a null classTime as the text "null".
        tv_class_detail_fragment_class_time.setText(String.format("上课时间: %1$s",classTime));
        tv_class_detail_fragment_class_detail.setText(classDetail);
    }

    /**
     * Does nothing by default; subclasses override it to handle taps on the feedback view.
     */
    protected void appraiseTeacher(){

    }

    /**
     * Called at the end of init for the subclass to load or supply the screen's content.
     */
    protected abstract void setData();

    @DrawableRes
    protected abstract int getLeftButtonIcon();

    @DrawableRes
    protected abstract int getRightButtonIcon();
}
