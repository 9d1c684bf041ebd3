/*
 * The GradientDrawable that RoundViewHelper fills for its host view. Beside the fill it can draw
 * the outline as a gradient: with two or more strokeColors the outline is painted with a linear
 * gradient running in strokeOrientation (a Direction ordinal), over the plain stroke.
 */
package app.roundview;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;

public class GradientShape extends GradientDrawable {

    /**
     * The values of the rv_orientation and rv_strokeOrientation attributes, by ordinal.
     */
    public enum Direction {
        LEFT_RIGHT, RIGHT_LEFT, TOP_BOTTOM, BOTTOM_TOP, TL_BR, TR_BL, BL_TR, BR_TL, CENTER_OUTWARD
    }

    private int strokeWidth;
    private int[] strokeColors;
    private int strokeOrientation;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidateSelf();
    }

    public void setStrokeColors(int[] strokeColors) {
        this.strokeColors = strokeColors;
        invalidateSelf();
    }

    public void setStrokeOrientation(int strokeOrientation) {
        this.strokeOrientation = strokeOrientation;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (strokeWidth <= 0 || strokeColors == null || strokeColors.length < 2) {
            return;
        }
        Rect b = getBounds();
        float inset = strokeWidth / 2f;
        RectF rect = new RectF(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset);
        float[] line = gradientLine(rect, strokeOrientation);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setShader(new LinearGradient(line[0], line[1], line[2], line[3], strokeColors, null, Shader.TileMode.CLAMP));
        Path path = new Path();
        float[] radii = getCornerRadii();
        if (radii != null) {
            path.addRoundRect(rect, radii, Path.Direction.CW);
        } else {
            float r = getCornerRadius();
            path.addRoundRect(rect, r, r, Path.Direction.CW);
        }
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Start and end points (x0, y0, x1, y1) of a linear gradient across rect in the given
     * direction. CENTER_OUTWARD and unknown values run left to right.
     */
    public static float[] gradientLine(RectF r, int direction) {
        Direction[] values = Direction.values();
        Direction d = direction >= 0 && direction < values.length ? values[direction] : Direction.LEFT_RIGHT;
        switch (d) {
            case RIGHT_LEFT: return new float[]{r.right, r.top, r.left, r.top};
            case TOP_BOTTOM: return new float[]{r.left, r.top, r.left, r.bottom};
            case BOTTOM_TOP: return new float[]{r.left, r.bottom, r.left, r.top};
            case TL_BR: return new float[]{r.left, r.top, r.right, r.bottom};
            case TR_BL: return new float[]{r.right, r.top, r.left, r.bottom};
            case BL_TR: return new float[]{r.left, r.bottom, r.right, r.top};
            case BR_TL: return new float[]{r.right, r.bottom, r.left, r.top};
            default: return new float[]{r.left, r.top, r.right, r.top};
        }
    }
}
