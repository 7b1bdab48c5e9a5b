/*
 * Base RecyclerView adapter whose view holders bind their views with ButterKnife and forward item
 * clicks to one adapter-wide listener.
 */
package com.velvevel.xuebang.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.velvevel.xuebang.untils.Debug;

public abstract class BaseRecycleViewAdapter<T extends BaseRecycleViewAdapter.ViewHolder> extends
        RecyclerView.Adapter<T> {

    /**
     * Non-static inner class, so each holder reads the enclosing adapter's listener. A click
     * reaches it only after setPosition has stored a real index.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        private int mPosition = RecyclerView.NO_POSITION;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void setPosition(int index) {
            this.mPosition = index;
        }

        /**
         * With no listener set, a click does nothing. With a listener but no position, the click
         * is only logged through Debug.
         */
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                if(mPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClicked(v, mPosition);
                }else{
                    Debug.e("ViewHolder's positon = -1" );
                }
            }
        }
    }

    public interface OnItemClickListener {

        void onItemClicked(View view, int position);
    }

    /**
     * Every holder of this adapter uses this one listener. Holders read it at click time, so
     * replacing it also changes where clicks from existing holders go.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
