/*
 * Draws five star paths in equal cells and keeps a rating mStarCount between 0 and 5. setStar sets
 * the rating and either redraws at once or animates mShownCount from its current value to the new
 * one over 300 ms. onDraw colours stars by the rounded mShownCount, so during an animation the
 * fill changes one star at a time. Touches turn the x position into a star number through starAt
 * and pass it to setStar without animation.
 */
package com.velvevel.xuebang.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velvevel.xuebang.R;

/**
 * A bar of five stars: selected ones orange, the rest light grey. Tapping or dragging over a star
 * rates 1 to 5; 0 means unrated. With setClickable(false) it only shows the rating.
 */
public class RatingBarView extends View {

    private static final int STAR_NUM = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final int mSelectedColor;
    private final int mUnselectedColor;
    private final int mStarSize;
    private final int mSpacing;

    private int mStarCount;
    /** Stars filled on screen; runs towards mStarCount while an animation plays. */
    private float mShownCount;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Preferred star size 24dp and gap 8dp, in pixels; onMeasure asks for space from these.
        mStarSize = Math.round(24 * density);
        mSpacing = Math.round(8 * density);
        mSelectedColor = getResources().getColor(R.color.orange);
        mUnselectedColor = getResources().getColor(R.color.light_grey);
        // Rating by touch is on unless the layout says android:clickable="false".
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.clickable});
        setClickable(a.getBoolean(0, true));
        a.recycle();
    }

    public void setStar(int count, boolean animate) {
        // Clamps the count: 7 gives 5 and -2 gives 0. This also absorbs what starAt returns when a
        // drag goes past either edge.
        mStarCount = Math.max(0, Math.min(STAR_NUM, count));
        if (animate) {
            // Starts from the count on screen, so a call during an animation continues from where
            // the fill is.
            ValueAnimator animator = ValueAnimator.ofFloat(mShownCount, mStarCount);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mShownCount = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            mShownCount = mStarCount;
            invalidate();
        }
    }

    public int getStarCount() {
        return mStarCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wanted width is five stars plus four gaps plus padding; at density 2 that is 5 * 48 + 4
        // * 16 = 304 px before padding, and resolveSize fits it to the parent's limits.
        int width = getPaddingLeft() + getPaddingRight() + STAR_NUM * mStarSize + (STAR_NUM - 1) * mSpacing;
        int height = getPaddingTop() + getPaddingBottom() + mStarSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stars sit in five equal cells of the actual width, not at the measured size, so a wider
        // view spreads them out.
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_NUM;
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the smallest of cell width minus a gap, content height and star size, so a star
        // stays inside its cell: cells of 60 px, gap 16, height 48 and size 48 give min(44, 48,
        // 48) / 2 = 22.
        float radius = Math.min(Math.min(cellWidth - mSpacing, contentHeight), mStarSize) / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        for (int i = 0; i < STAR_NUM; i++) {
            // Rounding turns a star orange once the animated count is halfway to it: 2.5 rounds to
            // 3, so stars 0 to 2 are filled.
            mPaint.setColor(i < Math.round(mShownCount) ? mSelectedColor : mUnselectedColor);
            buildStar(getPaddingLeft() + cellWidth * (i + 0.5f), cy, radius);
            canvas.drawPath(mStarPath, mPaint);
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        mStarPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting at -90 degrees so the first tip points up,
            // alternating the full radius with 0.4 of it for the inner corners.
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not clickable or disabled the touch goes to View's default handling and the rating
        // cannot change.
        if (!isClickable() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setStar(starAt(event.getX()), false);
                return true;
            case MotionEvent.ACTION_UP:
                setStar(starAt(event.getX()), false);
                // performClick on lift lets click listeners and accessibility services react to
                // the finished rating.
                performClick();
                return true;
            default:
                return true;
        }
    }

    private int starAt(float x) {
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_NUM;
        // Cell index counted from the left padding, plus one: with 60 px cells and no padding, x =
        // 130 gives 2 + 1 = 3. Left of the padding, (int) truncates toward zero, so a point less
        // than one cell to the left still gives 1.
        return (int) ((x - getPaddingLeft()) / cellWidth) + 1;
    }
}
