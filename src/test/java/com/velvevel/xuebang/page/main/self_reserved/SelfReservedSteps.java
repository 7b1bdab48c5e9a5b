package com.velvevel.xuebang.page.main.self_reserved;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velvevel.xuebang.AppTestBase;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Steps shared by the booking tests: the 自主约课 tab and reading or tapping the rows of a list. */
public abstract class SelfReservedSteps extends AppTestBase {

    /** Taps the 自主约课 tab; returns it once its first page of teachers shows. */
    protected static SelfReservedFragment openSelfTab(MainActivity main) throws Exception {
        main.findViewById(R.id.ll_self_class_main_activity).performClick();
        settle();
        final RecyclerView list = main.findViewById(R.id.rv_fragment_self_reserved_teacher_list);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 20;
            }
        });
        return (SelfReservedFragment) main.getFragmentManager().findFragmentById(R.id.fl_main_activity_fragment);
    }

    /** The row at this position as the list shows it (scrolled into view). */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every row of the list bound by its adapter, shown or not. */
    protected static List<View> rows(RecyclerView list) {
        List<View> out = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(holder.itemView);
        }
        return out;
    }

    /** The text of the given view in every row. */
    protected static List<String> column(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return out;
    }
}
