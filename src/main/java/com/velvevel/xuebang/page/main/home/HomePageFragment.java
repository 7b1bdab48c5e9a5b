/*
 * Builds the home tab. It shows either the student's next booked class or, when none is booked, a
 * list of trial-class videos, plus a daily-practice entry with a marker image. Loading starts in
 * startStatisticsView and on pull-down refresh. Both call getData, whose answer (tag 1) leads
 * either to setData for the first order or to noData, which clears the detail pane and asks for
 * trial classes (tag 2). A successful booked or trial path then calls isHavePractice, whose answer
 * (tag 3) stores the day's practice and may show the marker. Whether the marker was already
 * dismissed is kept in shared preferences under the day's date string, which onClick and the tag 3
 * branch share.
 */
package com.velvevel.xuebang.page.main.home;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.EverydayPracticeBean;
import com.velvevel.xuebang.bean.ReservedClassBean;
import com.velvevel.xuebang.bean.TrialClassBean;
import com.velvevel.xuebang.netlib.presenter.EverydayPracticePresenter;
import com.velvevel.xuebang.netlib.presenter.GetOrderedClassPresenter;
import com.velvevel.xuebang.netlib.presenter.GetTrialClassListPresenter;
import com.velvevel.xuebang.netlib.utils.GsonUtils;
import com.velvevel.xuebang.netlib.view.EverydayPracticeView;
import com.velvevel.xuebang.netlib.view.GetOrderedClassView;
import com.velvevel.xuebang.netlib.view.GetTrialClassListView;
import com.velvevel.xuebang.page.base.BaseFragment;
import com.velvevel.xuebang.page.main.EverydayPracticeAct;
import com.velvevel.xuebang.page.main.detail.BaseClassDetailFragment;
import com.velvevel.xuebang.page.main.reserved.detail.ReservedClassDetailFragment;
import com.velvevel.xuebang.page.main.videoplay.VideoPlayAcitivity;
import com.velvevel.xuebang.untils.NetWorkUtils;
import com.velvevel.xuebang.untils.SharedPreferencesUtil;
import com.velvevel.xuebang.untils.ToastUtils;
import com.velvevel.xuebang.view.BaseListRecycleViewAdapter;
import com.velvevel.xuebang.view.BaseRecycleViewAdapter;
import com.velvevel.xuebang.view.CustomRecycleViewDivider;
import com.velvevel.xuebang.widget.CommonDialog;
import com.tendcloud.tenddata.TCAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class HomePageFragment extends BaseFragment implements GetOrderedClassView, GetTrialClassListView, View.OnClickListener, EverydayPracticeView {

    /**
     * Created in init and reused by every reload through getData.
     */
    private GetOrderedClassPresenter getOrderedClassPresenter;

    /**
     * Order that setData last put in the detail pane, or null after noData.
     */
    private ReservedClassBean.OrderListBean currentListBean;

    @BindView(R.id.tv_school_name_layout_home_page_fragment)
    TextView tv_school_name_layout_home_page_fragment;
    @BindView(R.id.rv_layout_home_page_fragment)
    RecyclerView rv_layout_home_page_fragment;
    @BindView(R.id.rl_everyday_practice)
    RelativeLayout rl_everyday_practice;
    @BindView(R.id.iv_is_have_practice)
    ImageView iv_is_have_practice;

    private GetTrialClassListPresenter getTrialClassListPresenter;

    /**
     * Trial list that the adapter reads through setBeanList; it must be set before a
     * VideoListAdapter is attached.
     */
    private TrialClassBean mTrialClassListBean;

    /**
     * Day formatted as yyyy-MM-dd, used as the shared-preferences key for whether today's practice
     * marker was dismissed; isHavePractice refreshes it.
     */
    private String strDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /**
     * Last daily-practice answer, null until a tag 3 answer arrives; onClick passes its content on
     * only when it is non-empty.
     */
    private EverydayPracticeBean everydayPracticeBean;

    @Override
    protected void initRootView() {
        addContentView(R.layout.fragment_home_page);
    }

    @Override
    protected void init() {

        rl_everyday_practice.setOnClickListener(this);

        getOrderedClassPresenter=new GetOrderedClassPresenter(this, mActivity);
        getTrialClassListPresenter=new GetTrialClassListPresenter(this,mActivity);
        // A pull-down calls onDownRefresh, which reloads through getData.
        useSwipeRefresh();
        noTitle(true);
        // Without a student bean (as MainActivity's init allows) the school name stays empty.
        if (GloableParams.studentInfoBean != null) {
            setRightText(GloableParams.studentInfoBean.getMechanismName());
            tv_school_name_layout_home_page_fragment.setText(GloableParams.studentInfoBean.getMechanismName());
        }
        rv_layout_home_page_fragment.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_layout_home_page_fragment.addItemDecoration(new CustomRecycleViewDivider(mActivity,LinearLayoutManager.HORIZONTAL,1,getResources().getColor(R.color.gray)));
        rv_layout_home_page_fragment.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Top edge of the first visible child, with an empty list counting as 0. Refresh
                // is enabled only at the top: a first row at -40 disables it, so a downward drag
                // scrolls the list back first, while 0 enables the pull.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                getSwipeRefresh().setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_everyday_practice:
                // The stored flag defaults to 1, meaning not yet opened today. The first open
                // writes 0 and hides the marker, so the tag 3 branch won't show it again that day.
                if (SharedPreferencesUtil.getIntData(mActivity,strDate,1)==1){
                    SharedPreferencesUtil.saveIntData(mActivity,strDate,0);
                    iv_is_have_practice.setVisibility(View.INVISIBLE);
                }
                Intent intent=new Intent(mActivity,EverydayPracticeAct.class);
                // Without a loaded, non-empty practice, the activity starts with no extras.
                if (everydayPracticeBean!=null && !TextUtils.isEmpty(everydayPracticeBean.getContent())){
                    intent.putExtra("Time",strDate);
                    String result;
                    // Same minimal UTF-8 wrapper with a device-width viewport as the review page,
                    // here around the practice content.
                    String htmlHead="<!DOCTYPE html>\n"+
                            "<html>\n"+
                            "<head lang=\"en\">\n"+
                            "    <meta charset=\"UTF-8\">\n"+
                            "       <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"+
                            "    <title></title>\n"+
                            "</head>\n"+
                            "<body>";
                    String htmlTail="</body>\n"+
                            "</html>";
                    result=htmlHead+ everydayPracticeBean.getContent() +htmlTail;
                    intent.putExtra("Content",result);
                    intent.putExtra("MediaUrl",everydayPracticeBean.getRecordingUrl());
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDownRefresh() {
        getData();
    }

    private void getData(){
        // Tag 1 marks the booked-class answer in loadDataSuccess.
        getOrderedClassPresenter.getOrderedClass(GloableParams.UID,1);
    }

    private void setData(ReservedClassBean.OrderListBean orderListBean){
        // The first booked order goes into an embedded ReservedClassDetailFragment with its own
        // title hidden; "titleName" names it for statistics.
        BaseClassDetailFragment detailFragment=new ReservedClassDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("dataBean",orderListBean);
        bundle.putBoolean("isTitleShow",false);
        bundle.putString("titleName", "首页的已预约课程详情");
        detailFragment.setArguments(bundle);
        FragmentManager fragmentManager;
        FragmentTransaction fragmentTransaction;
        // Framework fragments have getChildFragmentManager from API 17; older systems fall back to
        // the host's manager, so the pane joins the activity's fragments.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
            fragmentManager=getChildFragmentManager();
        }else{
            fragmentManager=getFragmentManager();
        }
        fragmentTransaction=fragmentManager.beginTransaction();
        // replace swaps out any earlier pane in the container, so each reload leaves one detail
        // fragment there.
        fragmentTransaction.replace(R.id.fl_layout_home_page_fragment,detailFragment,detailFragment.getClass().getName());
        fragmentTransaction.addToBackStack(null);
        // The answer may come after the host saved its state (the student has left); the pane is
        // shown again from the next answer anyway.
        fragmentTransaction.commitAllowingStateLoss();
        currentListBean=orderListBean;
    }

    private void noData(){
        // Clears the pane only if one is present, then asks for trial classes with tag 2.
        currentListBean=null;
        FragmentManager fragmentManager;
        FragmentTransaction fragmentTransaction;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
            fragmentManager=getChildFragmentManager();
        }else{
            fragmentManager=getFragmentManager();
        }
        fragmentTransaction=fragmentManager.beginTransaction();
        Fragment fragment =fragmentManager.findFragmentById(R.id.fl_layout_home_page_fragment);
        if (fragment!=null){
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        getTrialClassListPresenter.getTrialClassList(GloableParams.UID,2);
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
    public void loadDataSuccess(JSONObject responseBody, int requestTag) {
        if (responseBody!=null) {
            // Tag 1: a non-empty order list shows its first entry, and an empty one switches to
            // the trial list. A null parse result changes nothing.
            if (requestTag == 1) {
                ReservedClassBean reservedClassBean = GsonUtils.getInstance().parseJson(responseBody.toString(), ReservedClassBean.class);
                if (reservedClassBean != null) {
                    if (reservedClassBean.getOrderList().size() > 0) {
                        setData(reservedClassBean.getOrderList().get(0));
                        isHavePractice();
                    } else {
                        noData();
                    }
                }
            } else if (requestTag == 2) {
                TrialClassBean trialClassBean=GsonUtils.getInstance().parseJson(responseBody.toString(), TrialClassBean.class);
                if (trialClassBean!=null){
                    // An empty trial list keeps the old adapter and skips the practice check.
                    if (trialClassBean.getClassList().size()>0){
                        mTrialClassListBean=trialClassBean;
                        // A new adapter is built each time, after the field it reads has been set.
                        rv_layout_home_page_fragment.setAdapter(new VideoListAdapter());
                        isHavePractice();
                    }
                }

            }else {
                // Any tag other than 1 or 2 is handled as the daily-practice answer, which
                // isHavePractice requests with tag 3.
                everydayPracticeBean=GsonUtils.getInstance().parseJson(responseBody.toString(), EverydayPracticeBean.class);
                if(everydayPracticeBean!=null && everydayPracticeBean.getContent()!=null && !TextUtils.isEmpty(everydayPracticeBean.getContent())){
                    if (SharedPreferencesUtil.getIntData(mActivity,strDate,1) ==1){
                        // Posting to the view queues the change on its UI thread.
                        iv_is_have_practice.post(new Runnable() {
                            @Override
                            public void run() {
                                iv_is_have_practice.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }
        }
    }

    public void isHavePractice(){
        // A new presenter is made on each call. strDate is reset first, so the key matches the day
        // of the request rather than the day the fragment was created.
        EverydayPracticePresenter everydayPracticePresenter=new EverydayPracticePresenter(this,mActivity);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        strDate = formatter.format(new Date());
        everydayPracticePresenter.everydayPractice(strDate,3);
    }
    @Override
    public void loadDataError(String e, int requestTag) {
        // Same handling for every tag; the pane and list keep whatever they last showed.
        ToastUtils.showShortToast(mActivity,e);
        loadingDismiss();
    }

    class VideoListAdapter extends BaseListRecycleViewAdapter<TrialClassBean.ClassListBean,HomePageFragment.VideoListAdapter.VideoListHolder>{

        public VideoListAdapter(){
            setOnItemClickListener(new OnItemClickListener());
        }

        class VideoListHolder extends BaseRecycleViewAdapter.ViewHolder{
            @BindView(R.id.iv_item_fragment_home_page)
            ImageView iv_item_fragment_home_page;
            @BindView(R.id.tv_item_fragment_home_page_name)
            TextView tv_item_fragment_home_page_name;
            @BindView(R.id.tv_item_fragment_home_page_time)
            TextView tv_item_fragment_home_page_time;
            @BindView(R.id.tv_item_fragment_home_page_teacher)
            TextView tv_item_fragment_home_page_teacher;

            public VideoListHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        protected List<TrialClassBean.ClassListBean> setBeanList() {
            // Reads the fragment's field on each call, so the adapter reflects the list last
            // stored there.
            return mTrialClassListBean.getClassList();
        }

        @Override
        protected void onBindViewHolder(VideoListHolder viewHolder, TrialClassBean.ClassListBean currentBean, int position) {
            // Stores the position on the holder, then loads the thumbnail with Glide and sets the
            // title; the time and teacher views are left as inflated.
            viewHolder.setPosition(position);
            Glide.with(mActivity).load(currentBean.getImgUrl()).into(viewHolder.iv_item_fragment_home_page);
            viewHolder.tv_item_fragment_home_page_name.setText(currentBean.getTitle());
        }

        @Override
        public VideoListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoListHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_fragment_home_page_no_class,parent,false));
        }


        class OnItemClickListener implements BaseRecycleViewAdapter.OnItemClickListener{
            @Override
            public void onItemClicked(View v,final int position) {
                if (!NetWorkUtils.isWifiConnected(mActivity)){
                    final CommonDialog commonDialog=new CommonDialog(mActivity);
                    commonDialog.setContent("当前无wifi，是否允许用流量播放").setButton("取消","允许").setListener(new CommonDialog.ButtonListener() {
                        @Override
                        public void onClickConfirm() {
                            List<String> mList=new ArrayList<String>();
                            mList.add(mTrialClassListBean.getClassList().get(position).getUrl());
                            Intent intent=new Intent(mActivity,VideoPlayAcitivity.class);
                            intent.putExtra("from","体验课程");
                            // The cast holds because mList is built as an ArrayList.
                            intent.putStringArrayListExtra("urllist",(ArrayList<String>)mList);
                            startActivity(intent);
                            commonDialog.dismiss();
                        }

                        @Override
                        public void onClickCancel() {
                            commonDialog.dismiss();
                        }
                    }).show();
                }else{
                    List<String> mList=new ArrayList<String>();
                    mList.add(mTrialClassListBean.getClassList().get(position).getUrl());
                    Intent intent=new Intent(mActivity,VideoPlayAcitivity.class);
                    intent.putExtra("from","体验课程");
                    intent.putStringArrayListExtra("urllist",(ArrayList<String>)mList);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    protected void startStatisticsView() {
        // Each time the page starts for statistics it also reloads, so the home tab refreshes
        // whenever it is shown again.
        getData();
        TCAgent.onPageStart(mActivity, "主页-当前课程");
    }

    @Override
    protected void endStatisticsView() {
        TCAgent.onPageEnd(mActivity, "主页-当前课程");
    }
}
