/*
 * A ViewPager that sets its own height from one chosen child and settles touch conflicts with a
 * parent scroll container. selectChild records the child and requests layout. onMeasure then
 * measures that child with unbounded height and fixes the pager to that height, capped at
 * maxHeightPx. onInterceptTouchEvent keeps horizontal swipes for the pager and hands vertical ones
 * back to the parent.
 */
package com.evnozo.yuejian.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 动态计算高度的 ViewPager
 */
public final class AdjustingViewPager extends ViewPager {

    /**
     * Touch-down position, compared with each later move to judge the swipe direction.
     */
    public float downX;
    public float downY;

    /**
     * Child whose height the pager takes; it is null until selectChild is called.
     */
    public View currentChild;

    public final float maxHeightDp = 8480f;
    /**
     * Cap in pixels: at densityDpi 480 the factor is 3, so 8480 dp gives 25440 px.
     */
    public final float maxHeightPx;

    public AdjustingViewPager(Context context) {
        super(context);
        this.maxHeightPx = dpToPx(maxHeightDp);
    }

    public AdjustingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.maxHeightPx = dpToPx(maxHeightDp);
    }

    public final float dpToPx(float dp) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // densityDpi over 160 gives the pixel scale; for example, 320 dpi doubles the dp value.
        return dp * (metrics.densityDpi / 160f);
    }

    public final void selectChild(int index) {
        // index counts child views as getChildAt does; an out-of-range index gives null, and
        // onMeasure then falls back to normal measuring.
        this.currentChild = getChildAt(index);
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                if (getParent() != null) {
                    // The pager claims the gesture at once; the move case may hand it back.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Ties go to the parent: dx 30 with dy 10 keeps the pager in control, while dx 10
                // with dy 10 lets the parent intercept.
                if (dx > dy) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;

            default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Only a parent that leaves the height open gets the adjusted size; an EXACTLY height is
        // used unchanged.
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            View curChild = this.currentChild;
            if (curChild == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            try {
                // With an unbounded height the child reports its full content height; for example,
                // 1200 px is used as is, while any value above maxHeightPx is cut to the cap.
                currentChild.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                final int h = currentChild.getMeasuredHeight();
                if (h > maxHeightPx) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) maxHeightPx, MeasureSpec.EXACTLY);
                } else {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
                }
            } catch (NullPointerException e) {
                // On a null pointer the incoming height spec is kept and measuring goes on.
                Log.e(AdjustingViewPager.class.getSimpleName(), ": " + e.getMessage());
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
