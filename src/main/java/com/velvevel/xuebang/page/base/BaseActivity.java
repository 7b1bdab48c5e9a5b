/*
 * Base for screens that share a top bar, an optional pull-to-refresh wrapper, loading dialogs,
 * toasts and fragment helpers. onCreate runs a fixed sequence: register with ExitApplicationUtils,
 * findViews, initTop to look up the bar views, ButterKnife binding, init, then the portrait lock.
 * The bar setters only take effect once initTop has found the views, so a subclass must have set
 * its content before initTop runs. Left bar taps go to leftRespond and right taps to rightRespond,
 * which subclasses override. onResume and onPause bracket the subclass statistics hooks, and the
 * back key is turned into a double-press exit.
 */
package com.velvevel.xuebang.page.base;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.engine.FragmentEngine;
import com.velvevel.xuebang.engine.ZhumuSDKEngine;
import com.velvevel.xuebang.untils.ExitApplicationUtils;
import com.velvevel.xuebang.untils.ToastUtils;
import com.velvevel.xuebang.widget.LoadingDialog;
import com.velvevel.xuebang.widget.MToast;

public abstract class BaseActivity extends FragmentActivity implements LoadingListener {

    private RelativeLayout layout_base_activity_title;
    private SwipeRefreshLayout swipe_base_activity;

    /**
     * Set to this in onCreate and used as the host passed to LoadingDialog.showLoading.
     */
    protected BaseActivity mActivity;
    private FragmentEngine mFragmentEngine;
    /**
     * A subclass that wants rotation must set this false before onCreate reaches the orientation
     * check, for example in a field initializer.
     */
    protected boolean enforcePortrait = true;
    private TextView tv_base_activity_top_title, tv_base_activity_top_left, tv_base_activity_top_right;
    private ImageView iv_base_activity_top_left, iv_base_activity_top_right;
    public ImageView imageView_baseTitlePoint;
    private LinearLayout ll_base_activity_top_right;
    private RelativeLayout relativelayout_base_activity_top_left;
    /**
     * The bundle received by onCreate, null on a fresh start, kept so subclass code can read
     * restored state later.
     */
    public Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mActivity = this;
        mFragmentEngine = new FragmentEngine(this);
        this.savedInstanceState = savedInstanceState;
        // 添加到activity堆，由栈统一管理生命周期
        ExitApplicationUtils.getInstance().addActivity(this);

        // findViews runs first because initTop and ButterKnife.bind both search the current
        // content view; without content by then every bar field stays null and the null-checked
        // setters do nothing.
        findViews();
        initTop();

        ButterKnife.bind(this);
        // init runs after binding, so ButterKnife-injected fields are already set inside it.
        init();

        // Runs after init, so an orientation requested in init is still replaced by portrait while
        // enforcePortrait is true.
        if (enforcePortrait && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 查找页面元素
     */
    protected abstract void findViews();

    /**
     * 页面统计开始，在onResume()中调用
     */
    protected abstract void startStatisticsView();

    /**
     * 页面统计结束，在onPause()中调用
     */
    protected abstract void endStatisticsView();

    @Override
    protected void onResume() {
        super.onResume();
        // Called after super.onResume, so the subclass statistics hook starts only once the screen
        // is resumed; endStatisticsView pairs with it in onPause.
        startStatisticsView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        endStatisticsView();
    }

    /**
     * 初始化控件
     */
    protected abstract void init();

    /**
     * 将需要显示的view显示于容器中
     *
     * @param view 布局view
     */
    protected void addContentView(View view) {
        // Each call replaces the whole content with activity_base, so a second call discards the
        // earlier view and the fields found by initTop would point at the discarded views.
        setContentView(R.layout.activity_base);
        FrameLayout fl_base_acitivity_content = (FrameLayout) findViewById(R.id.fl_base_acitivity_content);
        if (view != null) {
            fl_base_acitivity_content.addView(view);
            // addView has already given the view layout params, so this is not null here; the size
            // is then forced to fill the frame whatever the layout file said.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 将需要显示的view显示于容器中
     *
     * @param layout 布局layout id
     */
    protected void addContentView(@LayoutRes int layout) {
        // Inflating with a null root drops the root element's layout_width and layout_height,
        // which is why the View overload forces MATCH_PARENT.
        View view = LayoutInflater.from(this).inflate(layout, null);
        addContentView(view);
    }


    /**
     * 初始化TopBar;需要使用的子类一定要在布局文件中添加TopBar顶部栏view引用
     */
    protected void initTop() {
        layout_base_activity_title = (RelativeLayout) findViewById(R.id.layout_base_activity_title);
        tv_base_activity_top_title = (TextView) findViewById(R.id.tv_base_activity_top_title);

        tv_base_activity_top_left = (TextView) findViewById(R.id.tv_base_activity_top_left);
        iv_base_activity_top_left = (ImageView) findViewById(R.id.iv_base_activity_top_left);

        tv_base_activity_top_right = (TextView) findViewById(R.id.tv_base_activity_top_right);
        iv_base_activity_top_right = (ImageView) findViewById(R.id.iv_base_activity_top_right);

        relativelayout_base_activity_top_left = (RelativeLayout) findViewById(R.id.relativelayout_base_activity_top_left);
        //标题小红点
        imageView_baseTitlePoint = (ImageView) findViewById(R.id.imageView_baseTitlePoint);
        ll_base_activity_top_right = (LinearLayout) findViewById(R.id.ll_base_activity_top_right);

        swipe_base_activity = (SwipeRefreshLayout) findViewById(R.id.swipe_base_activity);

        if (swipe_base_activity != null) {
            // Pull-to-refresh stays off until a subclass calls useSwipeRefresh.
            swipe_base_activity.setEnabled(false);
            swipe_base_activity.setColorSchemeColors(getResources().getColor(R.color.orange));
        }
    }

    protected void useSwipeRefresh() {
        if (swipe_base_activity != null) {
            swipe_base_activity.setEnabled(true);
            swipe_base_activity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    onDownRefresh();
                    // The spinner is hidden 500 ms after onDownRefresh returns, whether or not the
                    // refresh work has finished.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipe_base_activity.setRefreshing(false);
                        }
                    }, 500);
                }
            });
        }
    }

    /**
     * Empty by default; override to do the pull-to-refresh work, which the listener calls on the
     * main thread.
     */
    protected void onDownRefresh() {

    }

    /**
     * 隐藏标题
     *
     * @param hide true时隐藏标题栏
     */
    protected void noTitle(boolean hide) {
        // Requires the layout to contain layout_base_activity_title, since this setter reads the
        // field without a null check.
        layout_base_activity_title.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示顶部左边TextView并设置文字，点击时响应leftRespond()
     */
    protected void setLeftText(String msg) {
        if (tv_base_activity_top_left != null) {
            tv_base_activity_top_left.setVisibility(View.VISIBLE);
            tv_base_activity_top_left.setText(msg);
            // The listener goes on the surrounding left container, so taps anywhere in it reach
            // leftRespond; setLeftImage installs an equivalent listener on the same container.
            relativelayout_base_activity_top_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    leftRespond();
                }
            });
        }
    }

    /**
     * 显示顶部右边TextView并设置文字，颜色为dark_gray，点击时响应rightRespond()
     */
    protected void setRightText(String rightText) {
        setRightText(rightText, R.color.dark_gray);
    }

    /**
     * 显示顶部右边TextView并设置文字和颜色，点击时响应rightRespond()
     */
    protected void setRightText(String rightText, @ColorRes int color) {
        if (tv_base_activity_top_right != null) {
            tv_base_activity_top_right.setVisibility(View.VISIBLE);
            tv_base_activity_top_right.setText(rightText);
            // A color of 0 keeps the TextView's current color, since 0 is never a valid resource
            // id.
            if (color != 0) {
                tv_base_activity_top_right.setTextColor(getResources().getColor(color));
            }
            ll_base_activity_top_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightRespond();
                }
            });
        }
    }

    /**
     * 显示顶部左键图片，点击时响应leftRespond()
     */
    protected void setLeftImage(@DrawableRes int resImage) {
        if (iv_base_activity_top_left != null) {
            iv_base_activity_top_left.setVisibility(View.VISIBLE);
            iv_base_activity_top_left.setImageResource(resImage);
            relativelayout_base_activity_top_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    leftRespond();
                }
            });
        }
    }

    /**
     * 显示顶部右键图片，点击时响应rightRespond()
     */
    protected void setRightImage(@DrawableRes int resImage) {
        if (iv_base_activity_top_right != null) {
            iv_base_activity_top_right.setVisibility(View.VISIBLE);
            iv_base_activity_top_right.setImageResource(resImage);
            ll_base_activity_top_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightRespond();
                }
            });
        }
    }

    /**
     * 设置标题小红点
     */
    protected void setMsgPointShown(int num) {
        // Any non-zero count, including a negative one, shows the dot; the number itself is not
        // displayed.
        imageView_baseTitlePoint.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
    }

    protected void setTitle(String str) {
        if (tv_base_activity_top_title != null) {
            tv_base_activity_top_title.setText(str);
        }
    }

    /**
     * 按钮点击的事件处理函数
     *
     * @param view 触发事件的view
     */
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    protected void leftRespond() {
        // Default left action closes only this activity; subclasses override leftRespond to change
        // it.
        finish();
    }

    /**
     * Empty by default, so a right button does nothing until a subclass overrides this.
     */
    protected void rightRespond() {

    }

    public FragmentEngine getFragmentEngine() {
        return mFragmentEngine;
    }


    /**
     * activity 销毁后，清理残留
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs whenever any subclass activity is destroyed, so the ZhumuSDKEngine singleton is
        // destroyed each time one of these screens closes.
        ZhumuSDKEngine.getInstance().destroy();
    }

    @Override
    public void loadingShow() {
        LoadingDialog.showLoading(mActivity);
    }

    @Override
    public void loadingDismiss() {
        LoadingDialog.dismissLoading();
    }

    public void showToast(String message) {
        ToastUtils.showShortToast(this, message);
    }

    public void showToast(@StringRes int message) {
        ToastUtils.showShortToast(this, message);
    }

    /**
     * 双击返回退出程序
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every subclass inherits this unless it overrides onKeyDown, so a back press either shows
        // the exit hint or exits the app instead of closing one screen.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A press more than 2000 ms after the last hint shows the hint and records the time;
            // exitTime starts at 0, so the first press always lands here. Presses 1500 ms apart
            // exit, presses 2500 ms apart show the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                MToast mToast = MToast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
                exitTime = System.currentTimeMillis();
            } else {

                // 退出程序
                finish();
                // exit goes through the same ExitApplicationUtils registry that each activity
                // joined in onCreate.
                ExitApplicationUtils.getInstance().exit();
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // this event.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理返回的关闭事件，需要时重写该方法
     *
     * @return 返回栈中有Fragment时返回false；否则关闭页面并返回true
     */
    @SuppressLint("NewApi")
    protected boolean onClickBackKey() {
        // Counts the framework fragment manager's back stack, not the support one; with any entry
        // it returns false and leaves closing to the caller.
        int count = getFragmentManager().getBackStackEntryCount();
        if (count > 0)
            return false;
        finish();
        return true;
    }


    /**
     * 建议直接使用getFragmentEngine()
     */
    @Deprecated
    protected void addFragment(@IdRes int containerViewId, Fragment fragment) {
        getFragmentEngine().addFragment(containerViewId, fragment);
    }

    protected void replaceFragment(@IdRes int containerViewId, Fragment fragment) {
        getFragmentEngine().replaceFragment(containerViewId, fragment);
    }

    protected void removeFragment(int id) {
        // Uses mFragmentEngine, which is created in onCreate, so the fragment helpers must not be
        // called before then.
        mFragmentEngine.removeFragment(id);
    }
}
