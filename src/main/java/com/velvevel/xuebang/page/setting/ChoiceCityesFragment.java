/*
 * Shows the cities of the province chosen in ChoiceAreaFragment and reports the picked one over
 * EventBus. init reads the province id from the fragment arguments and asks GetCitiesPresenter for
 * its cities with request tag 1; the result is stored and a Handler message then attaches a
 * CityAdapter that reads the stored list. Clicking a row posts a CitySetEvent with that city's
 * name and id and closes this fragment; ChoiceAreaFragment, waiting for that event, closes itself
 * in turn.
 */
package com.velvevel.xuebang.page.setting;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.CityBean;
import com.velvevel.xuebang.netlib.presenter.GetCitiesPresenter;
import com.velvevel.xuebang.netlib.view.GetCitiesView;
import com.velvevel.xuebang.page.base.BaseFragment;
import com.velvevel.xuebang.view.BaseListRecycleViewAdapter;
import com.velvevel.xuebang.view.BaseRecycleViewAdapter;
import com.velvevel.xuebang.view.CustomRecycleViewDivider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoiceCityesFragment extends BaseFragment implements GetCitiesView{

    private CityBean mCityBean;
    private RecyclerView mRecyclerView;
    /**
     * Built with no Looper argument, so it runs on the thread that created the fragment; the
     * message content is ignored and every message just attaches a new adapter over mCityBean.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mRecyclerView.setAdapter(new CityAdapter());
        }
    };

    @Override
    protected void initRootView() {
        mRecyclerView = new RecyclerView(mActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new CustomRecycleViewDivider(mActivity ,LinearLayoutManager.HORIZONTAL ,2 ,getResources().getColor(R.color.light_grey)));
        mRecyclerView.setBackgroundColor(Color.WHITE);
        addContentView(mRecyclerView);
    }

    @Override
    protected void init() {
        setTitle("选择城市");
        setDefaultLeftBackButton();
        // The key must match the one ChoiceAreaFragment puts in the Bundle; a fragment created
        // without arguments fails here.
        String provinceId =getArguments().getString("provinceId");
        new GetCitiesPresenter(this,mActivity).getCities(provinceId,1);
    }

    @Override
    protected void startStatisticsView() {

    }

    @Override
    protected void endStatisticsView() {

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
    public void loadDataSuccess(CityBean data, int requestTag) {
        mCityBean = data;
        // The adapter is attached through the handler rather than directly, so it is set on the
        // handler's thread after mCityBean has been assigned.
        handler.sendEmptyMessage(1);

    }

    @Override
    public void loadDataError(String e, int requestTag) {
        showToast(e);
        loadingDismiss();
        // Only these three request and network error messages close the picker; any other error
        // leaves the user on an empty list.
        if (e.equals("请求错误")||e.equals("网络连接错误,请稍后再试")||e.equals("网络不给力,请稍后再试") ){
            back();
        }
    }

    class CityAdapter extends BaseListRecycleViewAdapter<CityBean.CitiesBean, CityAdapter.CityHolder> {

        @Override
        protected List<CityBean.CitiesBean> setBeanList() {
            // The item click listener is registered as a side effect each time the base adapter
            // asks for the list.
            setOnItemClickListener(new ItemClickListener());
            return mCityBean.getCities();
        }

        @Override
        public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CityHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_fragment_choice_cities, null));
        }

        @Override
        protected void onBindViewHolder(CityHolder viewHolder, CityBean.CitiesBean currentBean, int position) {
            viewHolder.setPosition(position);
            viewHolder.tv.setText(currentBean.getCities());

        }

        class CityHolder extends BaseRecycleViewAdapter.ViewHolder{

            @BindView(R.id.tv_fragment_choice_cities)
            TextView tv;

            public CityHolder(View itemView) {
                super(itemView);
            }
        }
    }

    class ItemClickListener implements BaseRecycleViewAdapter.OnItemClickListener{


        @Override
        public void onItemClicked(View v, int position) {
            // The event carries the name and id at the clicked index; EventBus delivers it to
            // registered subscribers, ChoiceAreaFragment among them, before back() runs here.
            EventBus.getDefault().post(new CitySetEvent(mCityBean.getCities().get(position).getCities() ,mCityBean.getCities().get(position).getId()));
            ChoiceCityesFragment.this.back();
        }
    }

    /**
     * Inner and non-static, so instances can only be created through an enclosing
     * ChoiceCityesFragment; subscribers read the two public fields.
     */
    public class CitySetEvent {
        public String cityName;
        public String cityId;

        public CitySetEvent(String cityName, String cityId) {
            this.cityName = cityName;
            this.cityId = cityId;
        }
    }
}
