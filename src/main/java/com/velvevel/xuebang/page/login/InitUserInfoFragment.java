/*
 * Collects a user's area and birthday inside the shared title-bar wrapper. The area row replaces
 * the fragment in fl_base_acitivity_bg with ChoiceAreaFragment, the birthday row opens a date
 * picker whose choice is written into the birthday text, and the confirm button removes this
 * fragment, opens MainActivity and finishes the host activity.
 */
package com.velvevel.xuebang.page.login;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.base.BaseFragment;
import com.velvevel.xuebang.page.main.MainActivity;
import com.velvevel.xuebang.page.setting.ChoiceAreaFragment;

/**
 * 初始化用户信息的 Fragment
 */
public class InitUserInfoFragment extends BaseFragment {

    @BindView(R.id.tv_login_activity_birthday)
    TextView tv_login_activity_birthday;

    @Override
    protected void initRootView() {
        addContentView(R.layout.fragment_init_user_info);
    }

    @Override
    protected void init() {
        setTitle("用户信息");
    }

    @OnClick({R.id.ll_login_activity_area,R.id.ll_login_activity_birthday,R.id.btn_init_user_fragment_confirm})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ll_login_activity_area:
                // Goes through the FragmentEngine created in onCreateView.
                replaceFragment(R.id.fl_base_acitivity_bg,new ChoiceAreaFragment());
                break;
            case R.id.ll_login_activity_birthday:
                // The picker's month is zero-based both in its preset arguments and in the
                // listener, so a chosen month 0 is shown as 1月.
                new DatePickerDialog(mActivity,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // month 从0开始
                        tv_login_activity_birthday.setText(String.format("%1$s年 %2$s月 %3$s日", year+"", (month+1)+"", day+""));
                    }
                },2017,1,1).show();
                break;
            case R.id.btn_init_user_fragment_confirm:
                back();
                Intent intent=new Intent(mActivity,MainActivity.class);
                mActivity.startActivity(intent);
                // Finishing the host takes it off the back stack, so Back from MainActivity does
                // not return to this screen.
                mActivity.finish();
                break;
        }

    }

    @Override
    protected void startStatisticsView() {

    }

    @Override
    protected void endStatisticsView() {

    }
}
