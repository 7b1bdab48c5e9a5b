/*
 * Feedback screen that inflates its layout, sets a title with the default back button, and returns
 * to the previous screen through back() when the confirm button is clicked.
 */
package com.velvevel.xuebang.page.main.reserved;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.base.BaseFragment;

public class FeedbackFragment extends BaseFragment {

    @BindView(R.id.btn_confirm_feedback_fragment)
    Button btn_confirm_feedback_fragment;

    @BindView(R.id.et_feedback_fragment)
    EditText et_feedback_fragment;
    @Override
    protected void initRootView() {
        addContentView(R.layout.fragment_feedback);
    }

    @Override
    protected void init() {
        setTitle("留言");
        setDefaultLeftBackButton();
    }

    @Override
    @OnClick({R.id.btn_confirm_feedback_fragment})
    public void onClick(View v) {
        // Passes the click to BaseFragment first, so the base class handles its own views before
        // this fragment checks for its button.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm_feedback_fragment:
                back();
                break;
        }
    }

    /**
     * Both statistics hooks are empty, so this screen reports no page start or end.
     */
    @Override
    protected void startStatisticsView() {
    }

    @Override
    protected void endStatisticsView() {
    }
}
