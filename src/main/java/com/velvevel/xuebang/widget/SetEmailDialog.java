/*
 * A dialog that asks for an email address. Its views are bound in onCreate, so they stay null
 * until the dialog is first shown. Confirm passes the trimmed text to the listener, if one was
 * set, and then closes. Cancel is wired straight to dismiss.
 */
package com.velvevel.xuebang.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvevel.xuebang.R;

public class SetEmailDialog extends Dialog {

    @BindView(R.id.et_setting_email_dialog)
    EditText et_setting_email_dialog;
    @BindView(R.id.tv_setting_email_dialog_cancel)
    TextView tv_setting_email_dialog_cancel;
    @BindView(R.id.tv_setting_email_dialog_confirm)
    TextView tv_setting_email_dialog_confirm;

    private ConfirmListener mListener;

    public SetEmailDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting_email);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_setting_email_dialog_confirm)
    public void onClickConfirm() {
        if (mListener != null)
            mListener.onClickConfirm(et_setting_email_dialog.getText().toString().trim());
        dismiss();
    }

    /**
     * dismiss is overridden only so that it can serve as the cancel click target.
     */
    @OnClick(R.id.tv_setting_email_dialog_cancel)
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Returns this so the call can be chained onto the constructor. A null listener makes confirm
     * just close the dialog.
     */
    public SetEmailDialog setListener(ConfirmListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface ConfirmListener {
        public void onClickConfirm(String email);
    }
}
