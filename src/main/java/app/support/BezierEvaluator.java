/*
 * Moves a PointF along a straight line through BezierUtils.interpolate, which throws for fractions
 * outside 0 to 1.
 */
package app.support;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Desc: 贝塞尔曲线估值
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        return BezierUtils.interpolate(fraction, startValue, endValue);
    }
}
