/*
 * A confirm-style dialog with a content text and cancel and confirm buttons, configured through
 * chained setters before show(). onCreate binds the three text views with ButterKnife. show()
 * calls super.show() first because onCreate runs during the first showing, and only after that are
 * the fields non-null. Either button reports to the ButtonListener, and the dialog then dismisses
 * itself.
 */
package com.velvevel.xuebang.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvevel.xuebang.R;

public class CommonDialog extends Dialog {

    @BindView(R.id.tv_common_dialog_content)
    TextView tv_common_dialog_content;

    @BindView(R.id.tv_common_dialog_cancle)
    TextView tv_common_dialog_cancle;
    @BindView(R.id.tv_common_dialog_comfirm)
    TextView tv_common_dialog_comfirm;

    /**
     * Default labels, 取消 (cancel) and 确定 (OK), are used unless setButton replaces them.
     */
    private String mCancel = "取消";
    private String mConfirm = "确定";
    private String mContent;
    private ButtonListener mListener;
    private String title = "";

    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        ButterKnife.bind(this);
    }

    public CommonDialog setContent(String content) {
        this.mContent = content;
        return this;
    }

    /**
     * If a label is null or empty, show() skips it and that button stays as the layout defines it.
     */
    public CommonDialog setButton(String cancel, String confirm) {
        this.mCancel = cancel;
        this.mConfirm = confirm;
        return this;
    }

    @Override
    public void show() {
        setTitle("系统提示");
        super.show();
        // When the content is null or empty everything is skipped, button labels included, so the
        // layout's text and visibility remain.
        if (notEmpty(mContent)) {
            tv_common_dialog_content.setText(mContent);
            if (notEmpty(mCancel)) {
                tv_common_dialog_cancle.setVisibility(View.VISIBLE);
                tv_common_dialog_cancle.setText(mCancel);
            }
            if (notEmpty(mConfirm)) {
                tv_common_dialog_comfirm.setVisibility(View.VISIBLE);
                tv_common_dialog_comfirm.setText(mConfirm);
            }
        }
    }

    public CommonDialog setListener(ButtonListener listener) {
        this.mListener = listener;
        return this;
    }

    private boolean notEmpty(String str) {
        return str != null && !"".equals(str);
    }

    /**
     * The dialog dismisses after any click, with or without a listener, so a listener cannot keep
     * it open.
     */
    @OnClick({R.id.tv_common_dialog_cancle, R.id.tv_common_dialog_comfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_common_dialog_cancle:
                if (mListener != null) {
                    mListener.onClickCancel();
                }
                break;
            case R.id.tv_common_dialog_comfirm:
                if (mListener != null) {
                    mListener.onClickConfirm();
                }
                break;
        }
        dismiss();
    }

    public interface ButtonListener {
        void onClickConfirm();

        void onClickCancel();
    }
}
