/*
 * Lets the user pick a province from a list fetched from the server, then opens a city picker for
 * it. init starts the fetch with request tag 1 through GetProvincesPresenter, which reports back
 * through the GetProvincesView callbacks; success stores the bean and attaches an adapter that
 * reads that stored bean on every call. A row click passes the province id to ChoiceCityesFragment
 * in a Bundle. The fragment stays registered on the default EventBus until a CitySetEvent arrives
 * or its view is destroyed, so choosing a city also closes this picker.
 */
package com.velvevel.xuebang.page.setting;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.GetProvincesBean;
import com.velvevel.xuebang.netlib.presenter.GetProvincesPresenter;
import com.velvevel.xuebang.netlib.view.GetProvincesView;
import com.velvevel.xuebang.page.base.BaseFragment;
import com.velvevel.xuebang.untils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChoiceAreaFragment extends BaseFragment implements GetProvincesView {

    /**
     * Null until loadDataSuccess; no adapter exists before then, so the list has no rows to draw
     * or click while it is null.
     */
    private GetProvincesBean mProvincesBeans;
    private ListView mListView;

    @Override
    protected void initRootView() {
        mListView = new ListView(mActivity);
        mListView.setBackgroundColor(getResources().getColor(R.color.white));
        mListView.setOnItemClickListener(new ListLinstener());
        addContentView(mListView);
    }

    @Override
    protected void init() {
        setTitle("选择省");
        setStepData();
        setDefaultLeftBackButton();
        // The guard keeps a repeated init from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void startStatisticsView() {

    }

    @Override
    protected void endStatisticsView() {

    }

    private void setStepData() {
        //联网获取省份信息
        new GetProvincesPresenter(this, mActivity).getProvinces(1);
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
    public void loadDataSuccess(GetProvincesBean data, int requestTag) {
        // Each success replaces the bean and attaches a fresh adapter, so the list shows the
        // latest response.
        mProvincesBeans = data;
        mListView.setAdapter(new ChoiceProvincesAdapter());
    }

    @Override
    public void loadDataError(String e, int requestTag) {
        // On failure no adapter is set, so the list stays empty; the spinner is dismissed here as
        // well as in hideProgress.
        ToastUtils.showShortToast(mActivity,e);
        loadingDismiss();
    }

    /**
     * Converts dp to pixels for the screen density; for example 20 dp at a density of 2.0 gives
     * 40.0 px, which the callers truncate to int.
     */
    public float getdpSize(float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    class ListLinstener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Bundle bundle = new Bundle();
            // The numeric id is turned into a String by concatenation because ChoiceCityesFragment
            // reads it back with getString under the same key.
            bundle.putString("provinceId" ,""+mProvincesBeans.getProvinces().get(position).getId());

            // This fragment is not removed here, so it stays registered and receives the
            // CitySetEvent the city picker posts.
            getFragmentEngine().addFragment(R.id.fl_base_acitivity_bg ,new ChoiceCityesFragment() ,bundle);
        }
    }

    class ChoiceProvincesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mProvincesBeans.getProvinces().size();
        }

        @Override
        public Object getItem(int position) {
            return mProvincesBeans.getProvinces().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are plain TextViews styled only when first created; recycled rows keep their
            // style and just get new text.
            if (convertView == null) {
                convertView = new TextView(mActivity);
                TextView tv = (TextView) convertView;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setPadding((int) getdpSize(20), (int)getdpSize(10), 0 ,(int)getdpSize(10));
                tv.setTextColor(getResources().getColor(R.color.dark_gray));
            }
            TextView tv = (TextView) convertView;
            tv.setText(mProvincesBeans.getProvinces().get(position).getProvinces());
            return convertView;
        }
    }

    @Subscribe
    public void onMessageEvent(ChoiceCityesFragment.CitySetEvent event){
        // Unregistering before back() stops further events from reaching this fragment once it is
        // removed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        back();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Left with back before a city was chosen: no city event will come.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
