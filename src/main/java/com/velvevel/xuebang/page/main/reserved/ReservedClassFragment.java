/*
 * Shows the student's reserved classes in a list. GetOrderedClassPresenter sends the request with
 * the global UID. Requests happen on resume, on pull-to-refresh, when the statistics hook starts
 * and when a CancelClassSuccess event arrives. The presenter answers through the
 * GetOrderedClassView callbacks, where loadDataSuccess parses the JSON and either builds the
 * adapter or refreshes it. A tapped row opens ReservedClassDetailFragment1 with that order.
 * EventBus registration starts in initRootView and ends in onDestroy.
 */
package com.velvevel.xuebang.page.main.reserved;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.ReservedClassBean;
import com.velvevel.xuebang.netlib.presenter.GetOrderedClassPresenter;
import com.velvevel.xuebang.netlib.utils.GsonUtils;
import com.velvevel.xuebang.netlib.view.GetOrderedClassView;
import com.velvevel.xuebang.page.base.BaseFragment;
import com.velvevel.xuebang.page.main.ClassListAdapter;
import com.velvevel.xuebang.page.main.reserved.detail.ReservedClassDetailFragment1;
import com.velvevel.xuebang.untils.ToastUtils;
import com.velvevel.xuebang.view.BaseRecycleViewAdapter;
import com.velvevel.xuebang.view.CustomRecycleViewDivider;
import com.tendcloud.tenddata.TCAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ReservedClassFragment extends BaseFragment implements GetOrderedClassView {
    @BindView(R.id.rv_fragment_reserved_class)
    RecyclerView rv_fragment_reserved_class;

    /**
     * Created in init; getClassData dereferences it, so a request made before init has run would
     * throw a NullPointerException.
     */
    private GetOrderedClassPresenter getOrderedClassPresenter;

    private ClassListAdapter reservedClassAdapter;

    /**
     * Holds the latest parsed response; the click listener reads it at tap time, so a position
     * always maps into the most recent order list.
     */
    private ReservedClassBean reservedClassBean;

    @Override
    protected void initRootView() {
        addContentView(R.layout.fragment_reserved_class);
        // The guard stops a repeated initRootView from registering twice, which EventBus would
        // reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void init() {

        noTitle(true);
        setRightText(GloableParams.studentInfoBean.getMechanismName());
        getOrderedClassPresenter = new GetOrderedClassPresenter(this, mActivity);
        rv_fragment_reserved_class.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_fragment_reserved_class.addItemDecoration(new CustomRecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.light_grey)));
        useSwipeRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        getClassData();
    }

    @Override
    protected void onDownRefresh() {
        getClassData();
    }

    private void getClassData() {
        // The literal 1 is the request tag, which comes back as requestTag in the callbacks; this
        // class does not inspect it.
        getOrderedClassPresenter.getOrderedClass(GloableParams.UID, 1);
    }

    @Override
    public void showProgress(int requestTag) {
        loadingShow();
    }

    @Override
    public void hideProgress(int requestTag) {
        loadingDismiss();
    }

    @Override
    public void loadDataSuccess(JSONObject data, int requestTag) {
        reservedClassBean = GsonUtils.getInstance().parseJson(data.toString(), ReservedClassBean.class);
        if (reservedClassBean != null) {
            // An empty order list only hides the RecyclerView; any existing adapter keeps its old
            // items while hidden.
            if (reservedClassBean.getOrderList().size() > 0) {
                rv_fragment_reserved_class.setVisibility(View.VISIBLE);
                // The first non-empty response builds the adapter and its click listener. Later
                // responses swap in the new list and call notifyDataSetChanged instead.
                if (reservedClassAdapter == null) {
                    reservedClassAdapter = new ClassListAdapter(mActivity, reservedClassBean.getOrderList());
                    reservedClassAdapter.setOnItemClickListener(new BaseRecycleViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClicked(View v, int position) {
                            ReservedClassDetailFragment1 reservedClassDetailFragment1 = new ReservedClassDetailFragment1();
                            Bundle bundle = new Bundle();
                            bundle.putString("titleName", "已约课程列表");
                            // The tapped order goes to the detail screen as a Parcelable, together
                            // with a fixed title string.
                            bundle.putParcelable("dataBean", reservedClassBean.getOrderList().get(position));
                            getFragmentEngine().replaceFragment(R.id.fl_base_acitivity_bg, reservedClassDetailFragment1, bundle);
                        }
                    });
                    rv_fragment_reserved_class.setAdapter(reservedClassAdapter);
                } else {
                    reservedClassAdapter.setListBean(reservedClassBean.getOrderList());
                    reservedClassAdapter.notifyDataSetChanged();
                }
            } else {
                rv_fragment_reserved_class.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the cancel event on the UI thread, and the reload brings the list
     * up to date after a class is cancelled in the detail screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(ReservedClassDetailFragment1.CancelClassSuccess event) {
        getClassData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void loadDataError(String e, int requestTag) {
        // Errors show the message as a short toast and dismiss the loading dialog here as well.
        ToastUtils.showShortToast(mActivity, e);
        loadingDismiss();
    }

    @Override
    protected void startStatisticsView() {
        // Nulling the adapter makes the next successful load build a fresh adapter and set it on
        // the RecyclerView, rather than updating the old one.
        reservedClassAdapter=null;
        getClassData();
        TCAgent.onPageStart(mActivity, "主页-已约课程列表");
    }

    @Override
    protected void endStatisticsView() {
        TCAgent.onPageEnd(mActivity, "主页-已约课程列表");
    }
}
