/*
 * Shows a dialog with a first text line, a line saying how many cancellations were used this
 * month, and two buttons whose labels the caller supplies, while hiding the system bars. The
 * constructor stores the values, onCreate inflates the layout, and initViews then copies those
 * values into the views, so they are fixed once the dialog is built. Button clicks go to the
 * ComDialogListener. The dialog never dismisses itself, so the listener or the caller has to close
 * it.
 */
package com.velvevel.xuebang.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velvevel.xuebang.R;

/**
 * 自定义评论Dialog
 */
public class CommentDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String firstLine;
    /**
     * Cancellations used this month. A value of 0, 1 or 2 is shown as a count, and 3 or more is
     * shown as the quota being used up.
     */
    private int cancelCount;
    private long hours;
    private String leftMenu = null;
    private String rightMenu = null;

    private ComDialogListener comDialogListener;

    private TextView tv_first_line, tv_sencend_line;
    private Button btn_left_menu, btn_right_menu;

    public CommentDialog(Context context, int themeResId, String firstLine, int cancelCount, long hours,
                         String leftMenu, String rightMenu, ComDialogListener comDialogListener) {
        super(context, themeResId);
        this.context = context;
        this.firstLine = firstLine;
        this.cancelCount = cancelCount;
        this.leftMenu = leftMenu;
        this.rightMenu = rightMenu;
        this.comDialogListener = comDialogListener;
        this.hours = hours;
    }

    /**
     * Leaves firstLine, both labels and cancelCount at their defaults. The layout's first line
     * stays, both buttons get empty text, and the second line reports zero cancellations.
     */
    public CommentDialog(Context context, ComDialogListener comDialogListener) {
        super(context);
        this.context = context;
        this.comDialogListener = comDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        // Touches outside the window no longer close the dialog.
        setCanceledOnTouchOutside(false);
        hideBottomUIMenu();
        initViews();
    }

    /**
     * 隐藏虚拟按键，并且全屏
     */
    private void hideBottomUIMenu() {
        // On API 12 to 18 the navigation and status bars are hidden once. From API 19 the sticky
        // immersive flag hides them again after the user swipes them in. At API 11 or lower
        // nothing changes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for hide bottom bar
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void initViews() {
        tv_first_line = (TextView) findViewById(R.id.tv_first_line);
        tv_sencend_line = (TextView) findViewById(R.id.tv_sencend_line);
        btn_left_menu = (Button) findViewById(R.id.btn_left_menu);
        btn_right_menu = (Button) findViewById(R.id.btn_right_menu);
        // A null or empty first line keeps whatever text the layout defines.
        if (firstLine != null && !firstLine.equals("")) {
            tv_first_line.setText(firstLine);
        }
        btn_left_menu.setText(leftMenu);
        btn_left_menu.setOnClickListener(this);
        // Example: cancelCount 2 shows 本月已取消2次 (cancelled twice this month), while 3 shows that
        // this month's cancellations are used up.
        if (cancelCount > 2) {
            tv_sencend_line.setText("本月可取消次数已用完");
        } else {
            tv_sencend_line.setText("本月已取消" + cancelCount + "次");
        }
        btn_right_menu.setText(rightMenu);
        btn_right_menu.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Without a listener a click does nothing, and the dialog stays open either way.
        switch (view.getId()) {
            case R.id.btn_left_menu:
                if (comDialogListener != null) {
                    comDialogListener.commentDialogLeftClick();
                }
                break;
            case R.id.btn_right_menu:
                if (comDialogListener != null) {
                    comDialogListener.commentDialogRightClick();
                }
                break;
        }
    }
}
