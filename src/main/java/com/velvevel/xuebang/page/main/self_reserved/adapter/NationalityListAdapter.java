/*
 * Lists nationality beans as centered text tiles built in code rather than inflated from a layout,
 * and lets the user mark one. checkedPosition holds the marked index, or -1 when none is marked. A
 * click marks the clicked row and rebinds the old and new rows. resetSelected clears the mark for
 * all rows. getSelectedNationalityId reads the marked bean's id, or -1 when none is marked.
 */
package com.velvevel.xuebang.page.main.self_reserved.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.self_reserved.SelfReservedModel;
import com.velvevel.xuebang.untils.UiUtils;
import com.velvevel.xuebang.view.BaseListRecycleViewAdapter;
import com.velvevel.xuebang.view.BaseRecycleViewAdapter;

import java.util.List;

public class NationalityListAdapter extends BaseListRecycleViewAdapter<SelfReservedModel.NationalityBean, NationalityListAdapter.ViewHolder> {
    private Activity mActivity;
    /**
     * Index of the checked row. -1 means no row is checked.
     */
    private int checkedPosition = -1;

    public NationalityListAdapter(Activity act, List<SelfReservedModel.NationalityBean> list) {
        this.mActivity = act;
        setBeanList(list);
        setOnItemClickListener(new ItemClickedListener());
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, SelfReservedModel.NationalityBean currentBean, int position) {
        viewHolder.setPosition(position);
        viewHolder.tv.setText(currentBean.getChineseName());

        // The selected state switches the tile between the states of its background drawable and
        // text color list, which are set in ViewHolder.
        if (position != checkedPosition) {
            viewHolder.tv.setSelected(false);
        } else {
            viewHolder.tv.setSelected(true);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new FrameLayout(mActivity));
    }

    public void resetSelected() {
        checkedPosition = -1;
        notifyDataSetChanged();
    }

    public int getSelectedNationalityId() {
        // Returns the same -1 sentinel as checkedPosition when nothing is checked. Otherwise it
        // returns the checked bean's id.
        return checkedPosition != -1 ? getBeanList().get(checkedPosition).getId() : -1;
    }

    class ViewHolder extends BaseRecycleViewAdapter.ViewHolder {
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            FrameLayout fl = (FrameLayout) itemView;
            tv = new TextView(mActivity);
            tv.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.light_gray_btn_orange_r5));
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(mActivity.getResources().getColorStateList(R.color.text_gray_white));

            fl.addView(tv);

            // addView has already given tv default layout params, so they are non-null here. Only
            // the height is changed, to 35 dp converted to pixels by UiUtils.
            ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
            layoutParams.height = (int) UiUtils.getRawDpSize(mActivity, 35);

        }

    }

    class ItemClickedListener implements BaseRecycleViewAdapter.OnItemClickListener {
        @Override
        public void onItemClicked(View v, int position) {
            // Clicking the checked row again keeps it checked, because both notifications then
            // target the same row.
            int previousPosition = checkedPosition;
            checkedPosition = position;
            notifyItemChanged(previousPosition);
            notifyItemChanged(position);
        }
    }
}
