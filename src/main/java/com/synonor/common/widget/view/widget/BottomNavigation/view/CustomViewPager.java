/*
 * A ViewPager whose swipe paging can be switched off at runtime: the canScroll flag gates both
 * touch interception and touch handling.
 */
package com.synonor.common.widget.view.widget.BottomNavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public boolean canScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits, so with canScroll false the superclass is never called, no drag starts,
        // and events pass on to child views.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }


    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
