/*
 * Base RecyclerView adapter backed by a list of beans. Subclasses either override setBeanList() to
 * supply the list at construction or set it later with setBeanList(list), and they bind each row
 * with the bean at its position.
 */
package com.velvevel.xuebang.view;

import java.util.List;

public abstract class BaseListRecycleViewAdapter<B, H extends BaseRecycleViewAdapter.ViewHolder> extends
        BaseRecycleViewAdapter<H> {

    private List<B> mlist;

    public BaseListRecycleViewAdapter() {
        super();
        // This runs from the super constructor, before subclass fields are initialised. An empty
        // list is left as null, which getItemCount counts as zero rows.
        if (setBeanList() != null && setBeanList().size() != 0) {
            this.mlist = setBeanList();
        }
    }

    protected List<B> setBeanList() {
        return null;
    }

    protected void setBeanList(List<B> list) {
        mlist = list;
    }

    protected List<B> getBeanList() {
        return mlist;
    }

    @Override
    public final void onBindViewHolder(H viewHolder, int i) {
        onBindViewHolder(viewHolder, mlist.get(i), i);
    }

    protected abstract void onBindViewHolder(H viewHolder, B bean, int position);

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }
}
