/*
 * Builds a fragment's view from what a subclass registers in initRootView: a ready root view or
 * layout, or a content view or layout that is wrapped in the shared activity_base frame with a
 * title bar and a refresh holder. onCreateView resolves those choices, binds ButterKnife fields,
 * looks up the header views for wrapped content and creates a FragmentEngine. onActivityCreated
 * then calls init, so subclasses set titles, buttons and presenters there. Header buttons send
 * taps to leftRespond and rightRespond, with leftRespond defaulting to back, and onResume and
 * onPause bracket the statistics hooks.
 */
package com.velvevel.xuebang.page.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.engine.FragmentEngine;
import com.velvevel.xuebang.untils.ToastUtils;
import com.velvevel.xuebang.widget.LoadingDialog;

/**
 * 基础Fragment
 */
public abstract class BaseFragment extends Fragment implements LoadingListener {


    /**
     * Set in onCreateView before initRootView runs, so it is null until then; init, the loading
     * dialog and the toasts all depend on it.
     */
    protected Activity mActivity;
    /*整个Fragment当做一个View添加进去时只需要 addView*/
    public View addView;

    /**
     * Only initTop looks this up, so it stays null when a subclass supplies its own root.
     * getSwipeRefresh may then return null.
     */
    public SwipeRefreshLayout swipe_base_activity;

    /**
     * The view onCreateView returns: set directly by setRootView(View), or replaced by the
     * activity_base wrapper or by an inflated rootLayout.
     */
    private View rootView;
    /**
     * Zero means no content layout was registered; when nonzero it is inflated into addView,
     * replacing any view given to addContentView(View).
     */
    private int addLayout;
    /**
     * Zero means unset; when nonzero it is inflated last, so it wins over both setRootView(View)
     * and the wrapped content.
     */
    private int rootLayout;


    /**
     * Created at the end of onCreateView, so getFragmentEngine and addFragment return or use null
     * before the view exists.
     */
    private FragmentEngine mFragmentEngine;


    /**
     * The header fields below are filled only by initTop and stay null for fragments with their
     * own root, which is why the setters check the text or image view first.
     */
    private RelativeLayout relativelayout_base_activity_top_left;
    private LinearLayout ll_base_activity_top_right;
    private RelativeLayout layout_base_activity_title;
    private TextView tv_base_activity_top_title;
    private TextView tv_base_activity_top_left;
    private TextView tv_base_activity_top_right;
    private ImageView iv_base_activity_top_left;
    private ImageView iv_base_activity_top_right;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Set before initRootView so subclasses can build views with the activity context there,
        // as FirstStartFragment does.
        mActivity = getActivity();
        initRootView();


        if (addLayout != 0) {
            addView = inflater.inflate(addLayout, null, false);
        }
        if (addView != null) {
            // Content is wrapped in the shared layout so the title bar and refresh holder come
            // with it.
            rootView = inflater.inflate(R.layout.activity_base, null, false);
            FrameLayout fl_base_acitivity_content = (FrameLayout) rootView.findViewById(R.id.fl_base_acitivity_content);
            fl_base_acitivity_content.addView(addView);
            // Params are read after addView because the FrameLayout gives a child default params
            // if it has none; inflating with a null parent drops the layout's own root params, so
            // both sides are forced to MATCH_PARENT to fill the frame.
            ViewGroup.LayoutParams layoutParams = addView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            addView.setLayoutParams(layoutParams);

        }

        // Runs after the wrapping step, so a root layout discards any wrapper built above.
        if (rootLayout != 0) {
            rootView = inflater.inflate(rootLayout, null, false);
        }

        if (rootView != null) {
            // Binds @BindView fields and @OnClick handlers against the final root, so their ids
            // must be inside it.
            ButterKnife.bind(this, rootView);
            // Equal to addLayout != 0 || addView != null: only wrapped content carries the title
            // bar ids, so a plain root view skips the lookup.
            if (!(addLayout == 0 && addView == null)) {
                //添加了界面后需要初始化头部
                initTop();
            }
            // A clickable root consumes touches, so taps do not fall through to a fragment stacked
            // underneath.
            rootView.setClickable(true);
        }

        //初始化变量
        mFragmentEngine=new FragmentEngine(this);

        // Null when initRootView registered nothing.
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //确保mActivity不为null
        init();
    }

    /**
     * Subclasses register their view here with setRootView or addContentView; it runs before any
     * inflation in onCreateView.
     */
    protected abstract void initRootView();

    /**
     * 填充view后会调用
     */
    protected abstract void init();

    protected void setRootView(View view) {
        rootView = view;
    }

    /**
     * Only records the id, which onCreateView alone reads, so calling this after the view is built
     * has no effect.
     */
    protected void setRootView(@LayoutRes int layoutId) {
        rootLayout = layoutId;

    }

    /**
     * 先添加到默认布局中,待合适位置再填充到父容器
     *
     * @param view
     */

    protected void addContentView(View view) {
        addView = view;
    }

    protected void addContentView(@LayoutRes int layoutId) {
        addLayout = layoutId;
    }

    protected SwipeRefreshLayout getSwipeRefresh() {
        return swipe_base_activity;
    }


    /**
     * findViewById returns null for ids absent from rootView, so each field may stay null; the
     * refresh holder starts disabled until useSwipeRefresh turns it on.
     */
    protected void initTop() {
        layout_base_activity_title = (RelativeLayout) rootView.findViewById(R.id.layout_base_activity_title);
        tv_base_activity_top_title = (TextView) rootView.findViewById(R.id.tv_base_activity_top_title);
        tv_base_activity_top_left = (TextView) rootView.findViewById(R.id.tv_base_activity_top_left);
        iv_base_activity_top_left = (ImageView) rootView.findViewById(R.id.iv_base_activity_top_left);
        tv_base_activity_top_right = (TextView) rootView.findViewById(R.id.tv_base_activity_top_right);
        iv_base_activity_top_right = (ImageView) rootView.findViewById(R.id.iv_base_activity_top_right);
        relativelayout_base_activity_top_left = (RelativeLayout) rootView.findViewById(R.id.relativelayout_base_activity_top_left);
        ll_base_activity_top_right = (LinearLayout) rootView.findViewById(R.id.ll_base_activity_top_right);
        swipe_base_activity = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_base_activity);

        if (swipe_base_activity != null) {
            //暂时不开启
            swipe_base_activity.setEnabled(false);
            //设置颜色
            swipe_base_activity.setColorSchemeColors(getResources().getColor(R.color.orange));
        }
    }


    /**
     * 设置左键的文字
     *
     * @param text
     */
    protected void setLeftText(String text) {
        // The whole left container becomes the tap target and forwards to leftRespond; calling
        // this and setLeftImage only replaces the listener with an equal one.
        if (tv_base_activity_top_left != null) {
            tv_base_activity_top_left.setVisibility(View.VISIBLE);
            tv_base_activity_top_left.setText(text);

            relativelayout_base_activity_top_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leftRespond();
                }
            });
        }
    }

    /**
     * 设置右键的文字
     *
     * @param text
     */
    protected void setRightText(String text) {
        // Mirrors setLeftText: the right container forwards to rightRespond, which does nothing
        // unless overridden.
        if (tv_base_activity_top_right != null) {
            tv_base_activity_top_right.setVisibility(View.VISIBLE);
            tv_base_activity_top_right.setText(text);

            ll_base_activity_top_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rightRespond();
                }
            });
        }

    }

    /**
     * 设置左键的图片
     *
     * @param image
     */
    protected void setLeftImage(@DrawableRes int image) {
        // Used by setDefaultLeftBackButton, so by default the back arrow leads to leftRespond and
        // then back.
        if (iv_base_activity_top_left != null) {
            iv_base_activity_top_left.setVisibility(View.VISIBLE);
            iv_base_activity_top_left.setImageResource(image);

            relativelayout_base_activity_top_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leftRespond();
                }
            });
        }

    }

    /**
     * 设置右键的图片
     *
     * @param image
     */
    protected void setRightImage(@DrawableRes int image) {
        if (iv_base_activity_top_right != null) {
            iv_base_activity_top_right.setVisibility(View.VISIBLE);
            iv_base_activity_top_right.setImageResource(image);
            ll_base_activity_top_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rightRespond();
                }
            });
        }

    }

    /**
     * 设置顶部Title的内容
     *
     * @param text
     */
    protected void setTitle(String text) {
        if (tv_base_activity_top_title != null) {
            tv_base_activity_top_title.setText(text);
        }
    }

    /**
     * 设置默认的后退键
     */
    protected void setDefaultLeftBackButton() {
        setLeftImage(R.drawable.left_arrow_back_key);
    }

    /**
     * 开启下拉刷新
     */
    protected void useSwipeRefresh() {
        // No effect when the refresh holder was not found, as with a custom root.
        if (swipe_base_activity != null) {
            swipe_base_activity.setEnabled(true);
            swipe_base_activity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // onDownRefresh runs synchronously on the UI thread; the spinner is cleared
                    // 500 ms later whether or not the subclass's work has finished.
                    onDownRefresh();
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
     * 下拉刷新的事件
     */
    protected void onDownRefresh() {
    }

    /**
     * 不显示Title
     *
     * @param hide
     */
    protected void noTitle(boolean hide) {
        // true sets GONE so the bar takes no space; false restores VISIBLE.
        layout_base_activity_title.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * 左键的响应
     */
    protected void leftRespond() {
        // Subclasses that override back, such as FirstStartFragment, also change what the left
        // button does.
        back();
    }

    /**
     * 右键的响应
     */
    protected void rightRespond() {

    }

    /**
     * 移除当前Fragment 带动画
     */
    protected void back(){
        // Removing this fragment plays the exit animator given to setCustomAnimations; commit
        // schedules the removal rather than running it at once.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.animator.out_from_left,R.animator.out_from_right);
        transaction.remove(this).commit();
    }

    public FragmentEngine getFragmentEngine(){
        return mFragmentEngine;
    }



    /**
     * 设置点击事件的时候调用此方法
     *
     * @param v
     */
    public void onClick(View v) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with startStatisticsView in onResume, so each visible period is bracketed by one
        // start and one end.
        endStatisticsView();
    }


    @Override
    public void onResume() {
        super.onResume();
        startStatisticsView();
    }

    /**
     * 统计
     */
    protected abstract void startStatisticsView();

    /**
     * 统计
     */
    protected abstract void endStatisticsView();

    /*************************************实现loadingListener接口方法区域*****************************************************************/
    @Override
    public void loadingShow() {
        // Uses mActivity, so it must not be called before onCreateView.
        LoadingDialog.showLoading(mActivity);
    }

    @Override
    public void loadingDismiss() {
        LoadingDialog.dismissLoading();
    }

    public void showToast(String msg) {
        ToastUtils.showShortToast(mActivity, msg);
    }

    public void showToast(@StringRes int msg) {
        ToastUtils.showShortToast(mActivity, msg);
    }




    /*************************************实现loadingListener接口方法区域*****************************************************************/


    @Deprecated
    protected void replaceFragment(@IdRes int containerViewId,Fragment fragment){
        // Uses the same engine as addFragment below, fetched through the getter.
        getFragmentEngine().replaceFragment(containerViewId,fragment);
    }

    @Deprecated
    protected void addFragment(@IdRes int containerViewId, Fragment fragment){
        mFragmentEngine.addFragment(containerViewId,fragment);
    }



}
