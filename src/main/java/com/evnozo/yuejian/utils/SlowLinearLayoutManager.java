/*
 * A horizontal, non-reversed LinearLayoutManager whose smooth scrolls run at an adjustable pace
 * set by speed.
 */
package com.evnozo.yuejian.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SlowLinearLayoutManager extends LinearLayoutManager {
    /**
     * Milliseconds per inch: calculateSpeedPerPixel divides it by the screen dpi, so larger values
     * scroll more slowly.
     */
    public float speed = 100;
    
    public SlowLinearLayoutManager(Context context) {
        super(context, LinearLayoutManager.HORIZONTAL, false);
    }
    
    public void setSpeed(float speed) {
        this.speed = speed;
    }
    
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // For example, speed 100 at 480 dpi gives about 0.21 ms per pixel, so a 1000-pixel
                // scroll takes about 208 ms.
                return SlowLinearLayoutManager.getSpeed(SlowLinearLayoutManager.this) / ((float) displayMetrics.densityDpi);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
    
    public static float getSpeed(SlowLinearLayoutManager manager) {
        return manager.speed;
    }
}
