package com.evnozo.yuejian.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ruler of gradations that slides under a fixed middle mark. The shown distance is set from
 * outside (a list's scroll); the ruler spans rangeDistance pixels, one gradation per valueUnit.
 */
public class MoneySelectRuleView extends View {

    private static final float MAX_VALUE = 2000f;
    private static final float VALUE_UNIT = 10f;

    private final float gap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float currentDistance;

    public MoneySelectRuleView(Context context) {
        this(context, null);
    }

    public MoneySelectRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = 8 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(gap / 8);
    }

    /** The ruler's length in pixels, from value 0 to its last gradation. */
    public float getRangeDistance() {
        return MAX_VALUE / VALUE_UNIT * gap;
    }

    public void setCurrentDistance(float distance) {
        currentDistance = Math.max(0f, Math.min(distance, getRangeDistance()));
        invalidate();
    }

    /** Puts value under the middle mark. */
    public void setValue(float value) {
        setCurrentDistance(value / VALUE_UNIT * gap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getWidth() / 2f;
        int count = (int) (MAX_VALUE / VALUE_UNIT);
        for (int i = 0; i <= count; i++) {
            float x = middle + i * gap - currentDistance;
            if (x < 0 || x > getWidth()) continue;
            float length = i % 10 == 0 ? getHeight() / 2f : getHeight() / 4f;
            paint.setAlpha(i % 10 == 0 ? 255 : 120);
            canvas.drawLine(x, 0, x, length, paint);
        }
        paint.setAlpha(255);
        canvas.drawLine(middle, 0, middle, getHeight(), paint);
    }
}
