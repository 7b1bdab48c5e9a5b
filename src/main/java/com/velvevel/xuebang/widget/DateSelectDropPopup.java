/*
 * A drop-down popup under an anchor view that lists strings, each with a fixed suffix, highlights
 * the selected row and reports the picked string to a PopupListener. show(list) toggles the popup:
 * it opens below the anchor when closed and closes when open. A timestamp shared with the dismiss
 * listener ignores toggles within 500 ms of the previous show() call or dismissal. Opening marks
 * the anchor selected, builds a fresh adapter from currentPosition and plays a slide-in;
 * dismissing plays the slide-out and clears the anchor's selected state. Clicking a row stores its
 * position, calls the listener and dismisses.
 */
package com.velvevel.xuebang.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.view.BaseRecycleViewAdapter;
import com.velvevel.xuebang.view.CustomRecycleViewDivider;

import java.util.ArrayList;

public class DateSelectDropPopup extends PopupWindow {

    @BindView(R.id.rv_popup_learning_tasks_history)
    RecyclerView rv_popup_learning_tasks_history;
    private PopupListener mListener;
    private View mAnchor;
    /**
     * The row to highlight on the next opening. The start value, -1, matches no row, so nothing is
     * highlighted at first.
     */
    private int currentPosition = -1;
    private ArrayList<String> mList;
    Activity mActivity;
    private String append;
    private TranslateAnimation menuOpenAnimation;
    private TranslateAnimation menuCloseAnimation;
    /**
     * Despite its name, this holds the time in milliseconds of the last show() call or dismissal.
     * Zero lets the first show() through.
     */
    private long showDelay = 0;

    public DateSelectDropPopup(Activity activity, PopupListener listener, View anchor, String append) {
        mListener = listener;
        mActivity = activity;
        mAnchor = anchor;
        this.append = append;
        View view = View.inflate(mActivity, R.layout.popup_learning_tasks_history, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        rv_popup_learning_tasks_history.addItemDecoration(new CustomRecycleViewDivider(mActivity,
                LinearLayoutManager.HORIZONTAL, 1, activity.getResources().getColor(R.color.gray)));
        rv_popup_learning_tasks_history.setLayoutManager(new LinearLayoutManager(mActivity));
        // Slides the list from 200 px above its place down into it over 200 ms. The close
        // animation runs the same path in reverse.
        menuOpenAnimation = new TranslateAnimation(0, 0, -200, 0);
        menuOpenAnimation.setDuration(200);
        menuCloseAnimation = new TranslateAnimation(0, 0, 0, -200);
        menuCloseAnimation.setDuration(200);
        this .setAnimationStyle(R.style.popup_select_subject);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from a row click, a toggle through show() or an
                // outside touch, so the anchor state and the timestamp stay in step.
                rv_popup_learning_tasks_history.startAnimation(menuCloseAnimation);
                mAnchor.setSelected(false);
                showDelay = System.currentTimeMillis();
            }
        });
    }

    /**
     * Takes effect at the next opening, because the adapter copies the position only when show()
     * builds it; a list that is already open keeps its highlight.
     */
    public void setSelected(int position) {
        currentPosition = position;
    }

    public void show(ArrayList<String> list) {
        // The list is replaced even when the toggle is ignored or closes the popup.
        this.mList = list;
        // ignore toggles that come right after the previous show/dismiss
        if (System.currentTimeMillis() - showDelay > 500) {
            // Example: an outside touch dismisses at t=1000 ms, and if the anchor's click then
            // calls show() at t=1100, the gap of 100 is not over 500, so the popup stays closed
            // instead of reopening.
            if (isShowing()) {
                super.dismiss();
            } else {
                mAnchor.setSelected(true);
                // A new adapter on each opening picks up the current list and currentPosition.
                PopupAdapter mPopupAdapter = new PopupAdapter(currentPosition, mAnchor.getHeight());
                mPopupAdapter.setOnItemClickListener(new OnItemClickListener());
                rv_popup_learning_tasks_history.setAdapter(mPopupAdapter);
                // Sets the popup to the anchor's width; the height wraps the rows.
                setWidth(mAnchor.getWidth());
                // Calls the base class directly, because this class turns its own showAsDropDown
                // into a no-op.
                super.showAsDropDown(mAnchor);
                setFocusable(true);
                rv_popup_learning_tasks_history.startAnimation(menuOpenAnimation);
            }
        }
        // Updated on every call, even an ignored one, so taps every 400 ms keep being ignored.
        showDelay = System.currentTimeMillis();
    }

    /**
     * This method and showAsDropDown below do nothing, so outside callers can open the popup only
     * through show(list).
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {

    }

    @Override
    public void showAsDropDown(View anchor) {

    }

    /**
     * Adapter over mList. selectedPosition is fixed when the adapter is built at opening.
     */
    class PopupAdapter extends BaseRecycleViewAdapter<PopupAdapter.PopupHolder> {
        private int selectedPosition;
        private int height;

        PopupAdapter(int currentPosition, int height) {
            this.selectedPosition = currentPosition;
            this.height = height;
        }

        @Override
        public PopupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PopupHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_history_tasks_popup, null, false));
        }

        @Override
        public void onBindViewHolder(PopupHolder holder, int position) {
            holder.setPosition(position);
            // The selected row gets blue text and a visible image. Other rows get gray text and an
            // invisible image, which still keeps its space.
            if (position == selectedPosition) {
                holder.tv_item_history_tasks_popup.setTextColor(mActivity.getResources().getColor(R.color.blue));
                holder.iv_item_history_tasks_popup.setVisibility(View.VISIBLE);
            } else {
                holder.tv_item_history_tasks_popup.setTextColor(mActivity.getResources().getColor(R.color.gray));
                holder.iv_item_history_tasks_popup.setVisibility(View.INVISIBLE);
            }
            // Example: list entry "3" with suffix "x" shows "3x", while the listener later
            // receives only "3".
            holder.tv_item_history_tasks_popup.setText(mList.get(position) + append);
        }

        @Override
        public int getItemCount() {
            // With no list yet there are zero rows.
            return mList == null ? 0 : mList.size();
        }

        class PopupHolder extends ViewHolder {
            @BindView(R.id.ll_item_history_tasks_popup)
            LinearLayout ll_item_history_tasks_popup;
            @BindView(R.id.tv_item_history_tasks_popup)
            TextView tv_item_history_tasks_popup;
            @BindView(R.id.iv_item_history_tasks_popup)
            ImageView iv_item_history_tasks_popup;

            public PopupHolder(View itemView) {
                super(itemView);
            }
        }
    }

    class OnItemClickListener implements BaseRecycleViewAdapter.OnItemClickListener {
        @Override
        public void onItemClicked(View v, int position) {
            // Stored before dismissing so the next opening highlights this row.
            currentPosition = position;
            if (mListener != null) {
                // Passes the raw list string, without the suffix.
                mListener.onItemClicked(mList.get(position));
            }
            // dismiss() fires the dismiss listener, which clears the anchor's selection and stamps
            // the time.
            dismiss();
        }
    }

    public interface PopupListener {
        void onItemClicked(String id);
    }
}
