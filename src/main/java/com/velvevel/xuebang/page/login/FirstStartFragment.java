/*
 * Shows a four-page image pager. initRootView makes a white ViewPager the whole root, so no title
 * bar is added, and init attaches the adapter once the activity exists. Each page is an ImageView
 * loaded by Glide; only the page showing the last drawable reacts to taps, posting a
 * FirstStartEvent on the default EventBus. back is overridden to do nothing, which also disables
 * the default leftRespond.
 */
package com.velvevel.xuebang.page.login;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首次进入软件
 */
public class FirstStartFragment extends BaseFragment {

    private ViewPager mViewPager;

    private List<ImageView> mViewList;

    /**
     * Page order and count come from this array; getCount returns its length.
     */
    private int[] imageList = {R.drawable.first_start_01,
            R.drawable.first_start_02,
            R.drawable.first_start_03,
            R.drawable.first_start_04};

    @Override
    protected void initRootView() {
        mViewPager = new ViewPager(mActivity);
        mViewPager.setBackgroundColor(Color.WHITE);

        setRootView(mViewPager);
    }

    @Override
    protected void init() {
        mViewList = new ArrayList<>();
        mViewPager.setAdapter(new Adapter());
    }


    @Override
    protected void startStatisticsView() {

    }

    @Override
    protected void endStatisticsView() {

    }

    /**
     * 内部Adapter
     */
    class Adapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            mViewList.set(position, null);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int imageId = imageList[position];

            ImageView imageView = new ImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mActivity).load(imageId).into(imageView);

            // Matched by drawable id rather than position, so the tap handler stays with that
            // image if the array is reordered.
            if (imageId == R.drawable.first_start_04) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new event per tap; every subscriber for FirstStartEvent on the default
                        // bus receives it.
                        EventBus.getDefault().post(new FirstStartEvent());
                    }
                });
            }

            mViewList.add(imageView);
            // instantiateItem must add the view to the container itself and return that same
            // object, which isViewFromObject compares by identity.
            container.addView(imageView);
            return imageView;
        }
    }

    public class FirstStartEvent {
    }

    @Override
    protected void back() {
        //禁止回退
    }
}
