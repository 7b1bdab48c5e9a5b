/*
 * Item decoration for a grid RecyclerView: getItemOffsets reserves mSize pixels to the right of
 * and below each cell, and onDraw fills those strips with mPaint. Both use the same isLastColumn
 * and isLastRow tests on the adapter position, so what is drawn lines up with the space reserved.
 */
package com.velvevel.xuebang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velvevel.xuebang.R;

/**
 * Thin (1dp) light grey lines between the cells of a grid: none after the last column or under
 * the last row. Every item is taken to fill one span.
 */
public class MDGridRvDividerDecoration extends RecyclerView.ItemDecoration {

    private final int mSize;
    private final Paint mPaint = new Paint();

    public MDGridRvDividerDecoration(Context context) {
        // Density rounded to whole pixels, at least 1: density 0.75 gives 1, 2.625 gives 3.
        mSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        mPaint.setColor(context.getResources().getColor(R.color.light_grey));
        mPaint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any other layout manager counts as one column, so every item is then in the last column
        // and gets no right line.
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // With 3 columns, positions 2, 5 and 8 give (p + 1) % 3 == 0, so they are in the last
        // column.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // The last row holds itemCount % spanCount items, or a full row when that is 0: 7 items in
        // 3 columns give a last row of 1, so only position 6 has no bottom line; 6 items give
        // positions 3 to 5.
        int lastRowSize = itemCount % spanCount == 0 ? spanCount : itemCount % spanCount;
        return position >= itemCount - lastRowSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no space.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        outRect.set(0, 0, isLastColumn(position, spanCount) ? 0 : mSize,
                isLastRow(position, spanCount, state.getItemCount()) ? 0 : mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean lastColumn = isLastColumn(position, spanCount);
            boolean lastRow = isLastRow(position, spanCount, itemCount);
            if (!lastColumn) {
                // The right line runs mSize further down, into the gap below, so it meets the
                // bottom line at the corner; in the last row there is no gap below to fill.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize,
                        child.getBottom() + (lastRow ? 0 : mSize), mPaint);
            }
            if (!lastRow) {
                // The bottom line likewise runs across the right gap unless the cell is in the
                // last column.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + (lastColumn ? 0 : mSize),
                        child.getBottom() + mSize, mPaint);
            }
        }
    }
}
