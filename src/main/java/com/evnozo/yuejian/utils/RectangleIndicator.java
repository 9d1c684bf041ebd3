/*
 * A banner indicator that draws one rounded rectangle per page in a row, using sizes and colours
 * from the inherited indicator config. The bar for the current page is wider and in the selected
 * colour. onMeasure sizes the view to exactly that row. With one page or none, onDraw draws
 * nothing and onMeasure keeps the size from the superclass.
 */
package com.evnozo.yuejian.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class RectangleIndicator extends BaseIndicator {
    
    public RectangleIndicator(Context context) {
        this(context, null);
    }
    
    public RectangleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public RectangleIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        int gap = config.getIndicatorSpace();
        int radius = config.getRadius();
        float left = 0;
        int top = 0;
        float right;
        int bottom = config.getHeight();
        for (int i = 0; i < count; i++) {
            mPaint.setColor(config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor());
            // Each bar starts one gap after the previous bar's right edge, and all bars share the
            // config height.
            right = left + (config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth());
            RectF rectF = new RectF(left, top, right, bottom);
            left = right + gap;
            canvas.drawRoundRect(rectF, radius, radius, mPaint);
        }
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // For example, 4 pages with a selected width of 20, a normal width of 10 and a gap of 5
        // give 20 + 30 + 15 = 65, which is where onDraw ends the last bar.
        int measureWidth = config.getSelectedWidth() + config.getNormalWidth() * (count - 1) + config.getIndicatorSpace() * (count - 1);
        int measuredHeight = config.getHeight();
        setMeasuredDimension(measureWidth, measuredHeight);
    }
}
