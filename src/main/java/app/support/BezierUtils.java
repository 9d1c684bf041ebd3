package app.support;

import android.graphics.PointF;

/**
 * Desc: 贝塞尔曲线工具
 */
public abstract class BezierUtils {

    /**
     * @param t      当前的时间百分比 取值区间为 0~1
     * @param start  起始点坐标
     * @param end    结束点坐标
     * @return 根据time 返回的当前时间下 对应的起始坐标到结束坐标的百分比 的x y 坐标
     */
    public static PointF interpolate(float t, PointF start, PointF end) {

        // Values of t outside 0..1 throw instead of extrapolating.
        if (t < 0 || t > 1) {
            throw new IllegalArgumentException("t must between 0 and 1");
        }

        float precent = 1.0f - t;

        PointF point = new PointF();
        // Straight-line blend. For example, t = 0.25 from x = 0 to x = 100 gives 25.
        point.x = precent * start.x + end.x * t;
        point.y = precent * start.y + end.y * t;

        return point;
    }

}
