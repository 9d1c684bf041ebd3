/*
 * Draws a filled triangular arrow that spans the view's full bounds, pointing up or down.
 * Direction and fill color come from the TriangleView XML attributes in the two-argument
 * constructor. setGravity and setColor can change them later, and each triggers a redraw. onDraw
 * rebuilds the path from the current size on every draw.
 */
package com.synonor.common.dialog.view;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.synonor.common.CommonResources;

public class TriangleView extends View {

    /**
     * Only Gravity.TOP and Gravity.BOTTOM draw anything. Any other value, including the 0 left by
     * the one-argument constructor, yields an empty path.
     */
    public int gravity;

    public int color;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path path = new Path();

    public TriangleView(Context context) {
        super(context);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            Theme theme = context.getTheme();
            TypedArray tA = theme.obtainStyledAttributes(attrs,
                    CommonResources.styleable.TriangleView, 0, 0);
            try {
                String direction = tA.getString(CommonResources.styleable.TriangleView_direction);

                // A missing arrow_color falls back to -1, which as ARGB is opaque white.
                color = tA.getColor(CommonResources.styleable.TriangleView_arrow_color,
                        -1);

                // Any direction other than exactly "top", including an absent attribute, points
                // the arrow down.
                if (direction != null && TextUtils.equals(direction, "top")) {
                    // 上
                    gravity = Gravity.TOP;
                } else {
                    // 下
                    gravity = Gravity.BOTTOM;
                }


            } finally {
                tA.recycle();
            }

        }
    }


    public int getColor() {
        return color;
    }

    public int getGravity() {
        return gravity;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();

        paint.setColor(color);
        // The shared path is reset on each draw so earlier triangles are not drawn again. For w =
        // 20 and h = 10, TOP traces (10,0), (0,10), (20,10); w / 2 is integer division.
        path.reset();
        if (gravity == Gravity.TOP) {
            //画一个尖角朝上的小三角
            path.moveTo(w / 2, 0);
            path.lineTo(0, h);
            path.lineTo(w, h);
            path.close();

        } else if (gravity == Gravity.BOTTOM) {
            //画一个尖角朝下的小三角
            path.moveTo(0, 0);
            path.lineTo(w, 0);
            path.lineTo(w / 2, h);
            path.close();
        }


        canvas.drawPath(path, paint);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }
}
