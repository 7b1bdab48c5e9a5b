/*
 * A dialog with a content text, a text field and cancel and confirm buttons, configured through
 * chained setters before show(). onCreate binds the views with ButterKnife during the first
 * super.show(). show() then writes the stored text, labels, field text and hint. Confirm passes
 * the trimmed field text to the ButtonListener, whose boolean decides whether the dialog closes,
 * and cancel always closes it.
 */
package com.velvevel.xuebang.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvevel.xuebang.R;

public class CommonInputDialog extends Dialog {

    @BindView(R.id.tv_common_input_dialog_content)
    TextView tv_common_input_dialog_content;
    @BindView(R.id.et_common_input_dialog)
    EditText et_common_input_dialog;
    @BindView(R.id.tv_common_input_dialog_cancle)
    TextView tv_common_input_dialog_cancle;
    @BindView(R.id.tv_common_input_dialog_comfirm)
    TextView tv_common_input_dialog_comfirm;

    private String mCancel = "取消";
    private String mConfirm = "确定";
    private String mContent;
    /**
     * Written into the field on every show(), which replaces any text typed before the dialog was
     * hidden and shown again.
     */
    private String mInputContent = "";
    private String mHint = "";

    private ButtonListener mListener;

    public CommonInputDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_input);
        ButterKnife.bind(this);
    }

    public CommonInputDialog setContent(String content) {
        this.mContent = content;
        return this;
    }

    public CommonInputDialog setButton(String cancel, String confirm) {
        this.mCancel = cancel;
        this.mConfirm = confirm;
        return this;
    }

    /**
     * Both values take effect at the next show().
     */
    public CommonInputDialog setInputContent(String inputContent, String hint) {
        this.mInputContent = inputContent;
        this.mHint = hint;
        return this;
    }

    public CommonInputDialog setListener(ButtonListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Null or empty content also skips the button labels, leaving them as the layout defines
        // them.
        if (notEmpty(mContent)) {
            tv_common_input_dialog_content.setText(mContent);
            if (notEmpty(mCancel)) {
                tv_common_input_dialog_cancle.setVisibility(View.VISIBLE);
                tv_common_input_dialog_cancle.setText(mCancel);
            }
            if (notEmpty(mConfirm)) {
                tv_common_input_dialog_comfirm.setVisibility(View.VISIBLE);
                tv_common_input_dialog_comfirm.setText(mConfirm);
            }
        }
        // Without a hint, the layout's hint stays.
        et_common_input_dialog.setText(mInputContent);
        if (notEmpty(mHint)) {
            et_common_input_dialog.setHint(mHint);
        }
    }

    @OnClick({R.id.tv_common_input_dialog_cancle, R.id.tv_common_input_dialog_comfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            // Example: typed text "  42 " reaches the listener as "42". Returning true, or having
            // no listener at all, falls through to default and dismisses.
            case R.id.tv_common_input_dialog_comfirm:
                if (mListener != null) {
                    // keep the dialog open when the listener rejects the input
                    boolean flag = mListener.onClickConfirm(et_common_input_dialog.getText().toString().trim());
                    if (!flag)
                        break;
                }
            // Reached by the cancel button and by a confirm that was not rejected.
            default:
                dismiss();
                break;
        }
    }

    private boolean notEmpty(String str) {
        return str != null && !"".equals(str);
    }

    /**
     * Only confirm is reported; cancel just closes the dialog.
     */
    public interface ButtonListener {
        boolean onClickConfirm(String content);
    }
}
