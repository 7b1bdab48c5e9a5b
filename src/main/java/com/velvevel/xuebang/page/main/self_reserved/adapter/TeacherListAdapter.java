/*
 * Shows a list of teachers, each row with an avatar, name, gender icon, five-star rating,
 * introduction and reserve label. addTeacherList appends more teachers after the existing ones. No
 * selection is kept here. Tapping a row posts a TeacherSelectedEvent with isShowDetail false, and
 * tapping the avatar posts one with true, both on the default EventBus. The response to a tap is
 * left to subscribers.
 */
package com.velvevel.xuebang.page.main.self_reserved.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.self_reserved.SelfReservedModel;
import com.velvevel.xuebang.untils.ImageLoader;
import com.velvevel.xuebang.view.BaseListRecycleViewAdapter;
import com.velvevel.xuebang.view.BaseRecycleViewAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeacherListAdapter extends BaseListRecycleViewAdapter<SelfReservedModel.TeacherListBean, TeacherListAdapter.ViewHolder> {
    private Activity mActivity;

    public TeacherListAdapter(Activity act, List<SelfReservedModel.TeacherListBean> teacherListBeans) {
        setBeanList(teacherListBeans);
        this.mActivity = act;
        setOnItemClickListener(new OnItemClickedListener());
    }

    /**
     * The new beans are added after the current ones, and the combined list is passed back to
     * setBeanList.
     */
    public void addTeacherList(List<SelfReservedModel.TeacherListBean> teacherListBeans) {
        List<SelfReservedModel.TeacherListBean> beanList = getBeanList();
        beanList.addAll(teacherListBeans);
        setBeanList(beanList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_self_reserved_teacher_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder h, final SelfReservedModel.TeacherListBean currentBean, final int position) {
        h.setPosition(position);

        // Appends an image-processing query asking the image host for a 140 by 140 resized copy of
        // the avatar.
        ImageLoader.loadImage(mActivity, currentBean.getHeaderImageUrl() + "?x-oss-process=image/resize,h_140,w_140", h.iv_item_self_reserved_head_icon);

        h.tv_item_self_reserved_teacher_name.setText(currentBean.getFullName());
        int genderIcon;
        // Only gender 2 gets the girl icon. Any other value, including 0 or an unknown code, gets
        // the boy icon.
        if (currentBean.getGender() == 2) {
            genderIcon = R.drawable.user_info_girl_selected;
        } else {
            genderIcon = R.drawable.user_info_boy_selected;
        }
        ImageLoader.loadImage(mActivity, genderIcon, h.iv_item_self_reserved_gender_icon);

        //设置老师评分
        ImageLoader.loadImage(mActivity, currentBean.getTeacherLevel() >= 1 ? R.drawable.fragment_self_reserved_star_yellow : R.drawable.fragment_self_reserved_star_gray, h.iv_item_self_reserved_star_1);
        ImageLoader.loadImage(mActivity, currentBean.getTeacherLevel() >= 2 ? R.drawable.fragment_self_reserved_star_yellow : R.drawable.fragment_self_reserved_star_gray, h.iv_item_self_reserved_star_2);
        ImageLoader.loadImage(mActivity, currentBean.getTeacherLevel() >= 3 ? R.drawable.fragment_self_reserved_star_yellow : R.drawable.fragment_self_reserved_star_gray, h.iv_item_self_reserved_star_3);
        ImageLoader.loadImage(mActivity, currentBean.getTeacherLevel() >= 4 ? R.drawable.fragment_self_reserved_star_yellow : R.drawable.fragment_self_reserved_star_gray, h.iv_item_self_reserved_star_4);
        // The fifth star is yellow only for exactly 5, so a level of 6 lights stars one to four
        // and leaves the fifth gray.
        switch (currentBean.getTeacherLevel()) {
            case 5:
                ImageLoader.loadImage(mActivity, R.drawable.fragment_self_reserved_star_yellow, h.iv_item_self_reserved_star_5);
                break;
            default:
                ImageLoader.loadImage(mActivity, R.drawable.fragment_self_reserved_star_gray, h.iv_item_self_reserved_star_5);
                break;
        }

        String introduction = "";
        // A literal "null" string is treated like a real null, leaving just the label with nothing
        // after it.
        if (currentBean.getSelfIntroduction() != null && !currentBean.getSelfIntroduction().equals("null")) {
            introduction = currentBean.getSelfIntroduction();
        }
        h.tv_item_self_reserved_introduction.setText("简介：" + introduction);

        // The label shows only when getReserve() is 1. INVISIBLE keeps its space, so row layouts
        // stay the same size.
        if (currentBean.getReserve() == 1) {
            h.tv_item_self_reserved_reserve.setVisibility(View.VISIBLE);
        } else {
            h.tv_item_self_reserved_reserve.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on every bind. It keeps this bind's position and reads the bean
        // from the current list when tapped.
        h.iv_item_self_reserved_head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new TeacherSelectedEvent(getBeanList().get(position), true));
            }
        });
    }

    class ViewHolder extends BaseRecycleViewAdapter.ViewHolder {
        @BindView(R.id.iv_item_self_reserved_head_icon) ImageView iv_item_self_reserved_head_icon;
        @BindView(R.id.iv_item_self_reserved_star_1) ImageView iv_item_self_reserved_star_1;
        @BindView(R.id.iv_item_self_reserved_star_2) ImageView iv_item_self_reserved_star_2;
        @BindView(R.id.iv_item_self_reserved_star_3) ImageView iv_item_self_reserved_star_3;
        @BindView(R.id.iv_item_self_reserved_star_4) ImageView iv_item_self_reserved_star_4;
        @BindView(R.id.iv_item_self_reserved_star_5) ImageView iv_item_self_reserved_star_5;
        @BindView(R.id.iv_item_self_reserved_gender_icon) ImageView iv_item_self_reserved_gender_icon;
        @BindView(R.id.tv_item_self_reserved_teacher_name) TextView tv_item_self_reserved_teacher_name;
        @BindView(R.id.tv_item_self_reserved_teacher_nationality) TextView tv_item_self_reserved_teacher_nationality;
        @BindView(R.id.tv_item_self_reserved_star) TextView tv_item_self_reserved_star;
        @BindView(R.id.tv_item_self_reserved_introduction) TextView tv_item_self_reserved_introduction;
        @BindView(R.id.tv_item_self_reserved_reserve) TextView tv_item_self_reserved_reserve;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    public class OnItemClickedListener implements BaseRecycleViewAdapter.OnItemClickListener {
        @Override
        public void onItemClicked(View v, int position) {
            // A tap on the row itself asks for no detail view. Only the avatar tap sets
            // isShowDetail to true.
            EventBus.getDefault().post(new TeacherSelectedEvent(getBeanList().get(position), false));
        }
    }

    /**
     * Carries the tapped teacher's bean and whether the detail view should be shown. As an inner
     * class, each instance holds a reference to its adapter.
     */
    public class TeacherSelectedEvent {
        private boolean isShowDetail;
        private SelfReservedModel.TeacherListBean teacherBean;

        public TeacherSelectedEvent(SelfReservedModel.TeacherListBean teacherBean, boolean isShowDetail) {
            this.isShowDetail = isShowDetail;
            this.teacherBean = teacherBean;
        }

        public boolean isShowDetail() {
            return isShowDetail;
        }

        public SelfReservedModel.TeacherListBean getTeacherBean() {
            return teacherBean;
        }
    }
}
