/*
 * Draws an image clipped to rounded corners or an oval, then an optional border on top. The
 * constructor reads the shape and border attributes. The setters change one setting and
 * invalidate. onDraw builds the shape path twice with shapePath: once at full size to clip the
 * image, and once inset by half the border to stroke the border. Both passes use one shared path
 * and rect.
 */
package com.synonor.common.widget.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.synonor.common.R;

import app.roundview.GradientShape;

/**
 * An image view that shows its image inside rounded corners (riv_corner_radius, or one radius per
 * corner) or an oval (riv_oval), with an optional border (riv_border_width, riv_border_color, or a
 * gradient of riv_border_color_array running in riv_border_orientation).
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * An x and a y radius for each corner, clockwise from top-left, as addRoundRect expects.
     */
    private final float[] radii = new float[8];
    private boolean oval;
    private float borderWidth;
    private int borderColor;
    private int[] borderGradientColors;
    private int borderGradientOrientation;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0);
        float radius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0f);
        // A corner without its own radius takes riv_corner_radius.
        float tl = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_top_left, radius);
        float tr = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_top_right, radius);
        float br = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_bottom_right, radius);
        float bl = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_bottom_left, radius);
        setRadii(tl, tr, br, bl);
        oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        borderWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0f);
        // Opaque black is the border color when none is given.
        borderColor = a.getColor(R.styleable.RoundedImageView_riv_border_color, 0xFF000000);
        // Resource id 0 means the attribute is absent, and the border gradient stays null.
        int colorsId = a.getResourceId(R.styleable.RoundedImageView_riv_border_color_array, 0);
        if (colorsId != 0) {
            borderGradientColors = getResources().getIntArray(colorsId);
        }
        // 0 is the default direction.
        borderGradientOrientation = a.getInt(R.styleable.RoundedImageView_riv_border_orientation, 0);
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Each corner's radius is written to both its x and y slots, so corners are circular arcs.
     */
    private void setRadii(float tl, float tr, float br, float bl) {
        radii[0] = radii[1] = tl;
        radii[2] = radii[3] = tr;
        radii[4] = radii[5] = br;
        radii[6] = radii[7] = bl;
    }

    /** One radius, in pixels, for all four corners. */
    public void setCornerRadius(float radius) {
        setRadii(radius, radius, radius, radius);
        invalidate();
    }

    public void setCornerRadius(int radius) {
        // Forwards to the float overload, so an int is also read as pixels.
        setCornerRadius((float) radius);
    }

    public boolean isOval() {
        return oval;
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    /** Border width in pixels; 0 draws no border. */
    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    /** Two or more colors draw the border as a gradient; null goes back to borderColor. */
    public void setBorderGradientColors(int[] colors) {
        this.borderGradientColors = colors;
        invalidate();
    }

    /** A GradientShape.Direction ordinal: 0 left to right, 2 top to bottom, ... */
    public void setBorderGradientOrientation(int orientation) {
        this.borderGradientOrientation = orientation;
        invalidate();
    }

    /**
     * Shrinks the rectangle by inset on every side before adding the oval or rounded rectangle.
     * The path and rect objects are reused, so each call overwrites the previous result.
     */
    private Path shapePath(float inset) {
        path.reset();
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (oval) {
            path.addOval(rect, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, radii, Path.Direction.CW);
        }
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saved = canvas.save();
        // An inset of 0 clips the image to the full view shape.
        canvas.clipPath(shapePath(0f));
        super.onDraw(canvas);
        // The clip is removed before the border is drawn, so the border draws unclipped.
        canvas.restoreToCount(saved);
        if (borderWidth > 0f) {
            // The stroke is centred on the path, so an inset of half its width puts its outer edge
            // on the view edge. For example, width 4px gives inset 2, and the stroke spans 0 to
            // 4px.
            Path border = shapePath(borderWidth / 2f);
            borderPaint.setStrokeWidth(borderWidth);
            // Fewer than two colors cannot form a gradient, so the border falls back to the solid
            // borderColor.
            if (borderGradientColors != null && borderGradientColors.length >= 2) {
                // rect still holds the inset rectangle from the shapePath call above. gradientLine
                // turns it and the orientation into the x0, y0, x1, y1 of the gradient.
                float[] line = GradientShape.gradientLine(rect, borderGradientOrientation);
                borderPaint.setShader(new LinearGradient(line[0], line[1], line[2], line[3],
                        borderGradientColors, null, Shader.TileMode.CLAMP));
            } else {
                // The shader is cleared, because a shader left from a gradient draw would override
                // the color.
                borderPaint.setShader(null);
                borderPaint.setColor(borderColor);
            }
            canvas.drawPath(border, borderPaint);
        }
    }
}
