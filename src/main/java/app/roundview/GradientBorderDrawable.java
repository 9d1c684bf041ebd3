/*
 * Draws a rounded rectangle with an optional gradient fill and an optional gradient outline. The
 * constructor builds an inner GradientDrawable once, with the fill colors, orientation, radius and
 * alpha. draw sizes that drawable to this one's bounds, paints it, and then strokes the outline on
 * top with its own Paint.
 */
package app.roundview;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;

public final class GradientBorderDrawable extends GradientDrawable {
    public final float cornerRadius;
    public final int[] colors;
    public final float alpha;
    public final int[] strokeColors;
    public final Float strokeWidth;
    public final Orientation orientation;

    public final GradientDrawable backgroundDrawable;

    public GradientBorderDrawable(float cornerRadius, int[] colors, float alpha, int[] strokeColors, Float strokeWidth, Orientation orientation) {


        this.cornerRadius = cornerRadius;
        this.colors = colors;
        this.alpha = alpha;
        this.strokeColors = strokeColors;
        this.strokeWidth = strokeWidth;
        this.orientation = orientation;

        GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
        gradientDrawable.setCornerRadius(cornerRadius);
        // alpha is a 0–1 fraction; 0.5 becomes (int) 127.5 = 127.
        gradientDrawable.setAlpha((int) (alpha * 255));
        this.backgroundDrawable = gradientDrawable;
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rectF = new RectF(getBounds());

        // Draw Background
        if (colors != null) {
            // The inner drawable is resized on every draw, so it follows any bounds change.
            backgroundDrawable.setBounds(getBounds());
            backgroundDrawable.draw(canvas);
        }

        // Draw Border
        if (strokeColors != null && strokeWidth != null) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            // The outline gradient always runs top to bottom, from y 0 to the bounds height;
            // orientation affects only the fill.
            paint.setShader(new LinearGradient(0, 0, 0, getBounds().height(),
                    strokeColors, null, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            paint.setAlpha((int) (alpha * 255));
            // A stroke is centered on its path, so insetting by half the width keeps it inside the
            // bounds: a width of 4 insets each side by 2.
            float inset = strokeWidth / 2;
            rectF.inset(inset, inset);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        }
    }

}
