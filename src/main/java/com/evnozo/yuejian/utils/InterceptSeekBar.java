package com.evnozo.yuejian.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The seek bar of {@link MultiSlideSwitch}: while touch is off it lets touches pass to the views under it. */
public class InterceptSeekBar extends AppCompatSeekBar {
    private boolean touchEnabled = true;

    public InterceptSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }
}
