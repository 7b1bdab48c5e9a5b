/*
 * Shows the password-change screen, whose content comes wholly from the fragment_change_password
 * layout, with a fixed title and the default back button; the statistics hooks do nothing.
 */
package com.velvevel.xuebang.page.setting;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.base.BaseFragment;

public class ChangePasswordFragment extends BaseFragment {

    @Override
    protected void initRootView() {
        addContentView(R.layout.fragment_change_password);
    }

    @Override
    protected void init() {
        setTitle("修改密码");
        setDefaultLeftBackButton();
    }

    @Override
    protected void startStatisticsView() {

    }

    @Override
    protected void endStatisticsView() {

    }
}
