/*
 * Builds rounded and optionally gradient backgrounds for a host view from RoundTextView
 * attributes, and rebuilds them when setters change colors, radii or strokes. The constructor
 * reads the attributes and sets the gradient direction. updateDrawables then configures
 * normalDrawable, and pressedDrawable when ripple is off, through configureDrawable. It installs
 * either a RippleDrawable or a pressed/unpressed StateListDrawable as the view's background.
 * Integer.MAX_VALUE marks the press, stroke-press and text-press colors as unset. The constructor
 * installs no background itself, so updateDrawables has to run first.
 */
package app.roundview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.synonor.common.R;

public class RoundViewHelper {
    public View view;

    /**
     * Raw int from XML, compared against GradientShape.Direction ordinals.
     */
    public int orientation;
    public int strokeOrientation;
    public int pressColor;
    private int backgroundColor;
    private int [] backgroundColors;
    public int [] pressColors;
    public boolean rippleEnable;
    public int cornerRadius;
    public int cornerRadiusTL;
    public int cornerRadiusTR;
    public int cornerRadiusBL;
    public int cornerRadiusBR;
    public int strokeWidth;
    public int strokePressColor;
    private int strokeColor;
    public int [] strokeColors;
    private int[] startColors;
    private int[] endColors;
    public int dashGap;
    public int dashWidth;
    public boolean radiusHalfHeight;
    public boolean widthHeightEqual;

    public int textPressColor;
    public GradientShape normalDrawable = new GradientShape();
    public GradientShape pressedDrawable = new GradientShape();
    
    /**
     * Reused buffer for per-corner radii, holding an x and a y value for each corner.
     */
    public float[] cornerRadii = new float[8];


    public RoundViewHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        // Attributes must be read first, because the orientation checked below comes from them.
        this.readAttributes(context, attrs);
        if( orientation == GradientShape.Direction.LEFT_RIGHT.ordinal()){
            normalDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            pressedDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);

        }else if( orientation == GradientShape.Direction.RIGHT_LEFT.ordinal()){
            normalDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
            pressedDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);

        }else if( orientation == GradientShape.Direction.TOP_BOTTOM.ordinal()){
            normalDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            pressedDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);

        }else if( orientation == GradientShape.Direction.BOTTOM_TOP.ordinal()){
            normalDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
            pressedDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);

        }else if( orientation == GradientShape.Direction.TL_BR.ordinal()){
            normalDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
            pressedDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);

        }else if( orientation == GradientShape.Direction.TR_BL.ordinal()){
            normalDrawable.setOrientation(GradientDrawable.Orientation.TR_BL);
            pressedDrawable.setOrientation(GradientDrawable.Orientation.TR_BL);

        }else if( orientation == GradientShape.Direction.BL_TR.ordinal()){
            normalDrawable.setOrientation(GradientDrawable.Orientation.BL_TR);
            pressedDrawable.setOrientation(GradientDrawable.Orientation.BL_TR);

        }else if( orientation == GradientShape.Direction.BR_TL.ordinal()){
            normalDrawable.setOrientation(GradientDrawable.Orientation.BR_TL);
            pressedDrawable.setOrientation(GradientDrawable.Orientation.BR_TL);

        }else  if( orientation == GradientShape.Direction.CENTER_OUTWARD.ordinal()){
            // Center-outward sets up only the normal drawable, as a radial gradient; the pressed
            // drawable keeps its default orientation.
            normalDrawable.setShape(GradientDrawable.RECTANGLE);
            normalDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            // Posted because the view has no size before layout; the radius is computed afterwards
            // from its width and height.
            view.post(() -> updateGradientRadius(view));
            normalDrawable.setGradientCenter(0.5f,0.5f);
        }

    }

    public Context context;
    public int dpToPx(float dp) {
        Resources r = context.getResources();
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.0, so 5.
        float pixel_px = dp * r.getDisplayMetrics().density + 0.5f;
        return (int) pixel_px;
    }

    /**
     * Pressed, focused and activated map to the pressed color, and everything else to the normal
     * color. ColorStateList takes the first matching row, so the empty catch-all row has to come
     * last.
     */
    public final ColorStateList createColorStateList(int normal, int pressed) {
        int[][] states = {
                {android.R.attr.state_pressed},
                {android.R.attr.state_focused},
                {android.R.attr.state_activated},
                {}
        };
        int[] colors = {
                pressed, pressed, pressed, normal
        };
        return new ColorStateList(states, colors);
    }

    public boolean isRadiusHalfHeight() {
        return radiusHalfHeight;
    }

    public boolean isWidthHeightEqual() {
        return widthHeightEqual;
    }

    public final void updateGradientRadius(View view) {
        Rect bounds = normalDrawable.getBounds();
        // When the drawable has not been sized yet, the view's current size is used instead.
        if(bounds.width()==0 || bounds.height() == 0) {
            normalDrawable.setBounds(0, 0, view.getWidth(), view.getHeight()); // 手动设置范围
        }
        // The radius is the shorter side: bounds of 300 × 120 give 120.
        float radius = Math.min(
                bounds.width(),
                bounds.height()
        );
        normalDrawable.setGradientRadius(radius);
    }
    public final void readAttributes(Context context, AttributeSet attrs) {
        // typedArray is recycled at the end of this method, so every attribute has to be read
        // before that.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);

        orientation = typedArray.getInt(R.styleable.RoundTextView_rv_orientation, GradientShape.Direction.LEFT_RIGHT.ordinal());
        strokeOrientation = typedArray.getInt(R.styleable.RoundTextView_rv_strokeOrientation, GradientShape.Direction.LEFT_RIGHT.ordinal());
        backgroundColor = typedArray.getColor(R.styleable.RoundTextView_rv_backgroundColor, Color.TRANSPARENT);
        // An array resource overrides the single color, and its first entry becomes
        // backgroundColor, so the array needs at least one entry. Without an array, a one-element
        // array holds the single color, so backgroundColors is never null after this.
        int backgroundColorsId = typedArray.getResourceId(R.styleable.RoundTextView_rv_backgroundColor_array, 0);
        if (backgroundColorsId != 0){
            backgroundColors = context.getResources().getIntArray(backgroundColorsId);
            backgroundColor = backgroundColors[0];
        }else{
            backgroundColors = new int[1];
            backgroundColors[0] = backgroundColor;
        }
        // Integer.MAX_VALUE is the unset marker that updateDrawables tests for.
        pressColor = typedArray.getColor(R.styleable.RoundTextView_rv_backgroundPressColor, Integer.MAX_VALUE);
        int pressColorsId = typedArray.getResourceId(R.styleable.RoundTextView_rv_backgroundPressColor_array, 0);
        if (pressColorsId != 0){
            pressColors = context.getResources().getIntArray(pressColorsId);
            pressColor = pressColors[0];
        }else{
            pressColors = new int[1];
            pressColors[0] = pressColor;
        }
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius, 0);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rv_strokeWidth, 0);
        strokeColor = typedArray.getColor(R.styleable.RoundTextView_rv_strokeColor, Color.TRANSPARENT);
        int strokeColorsId = typedArray.getResourceId(R.styleable.RoundTextView_rv_strokeColor_array, 0);
        if (strokeColorsId != 0){
            // Unlike the background and press arrays, strokeColor is not taken from the array's
            // first entry.
            strokeColors = context.getResources().getIntArray(strokeColorsId);
        }else{
            strokeColors = new int[1];
            strokeColors[0] = strokeColor;
        }
        strokePressColor = typedArray.getColor(R.styleable.RoundTextView_rv_strokePressColor, Integer.MAX_VALUE);
        textPressColor = typedArray.getColor(R.styleable.RoundTextView_rv_textPressColor, Integer.MAX_VALUE);
        radiusHalfHeight = typedArray.getBoolean(R.styleable.RoundTextView_rv_isRadiusHalfHeight, false);
        widthHeightEqual = typedArray.getBoolean(R.styleable.RoundTextView_rv_isWidthHeightEqual, false);

        cornerRadiusTL = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TL, 0);
        cornerRadiusTR = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TR, 0);
        cornerRadiusBL = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BL, 0);
        cornerRadiusBR = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BR, 0);

        // Ripple stays on unless the attribute turns it off.
        rippleEnable = typedArray.getBoolean(R.styleable.RoundTextView_rv_isRippleEnable, true);
        typedArray.recycle();
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        // Replaces any gradient with a one-color array, so configureDrawable draws a solid fill.
        this.backgroundColors = new int[1];
        this.backgroundColors[0] = color;
        updateDrawables();
    }

    /**
     * Changes only the fill colors; backgroundColor stays as it was, and it is the normal color in
     * the ripple's ColorStateList.
     */
    public void setBackgroundColors(int[] colors) {
        // Without colors the fill falls back to the single backgroundColor.
        this.backgroundColors = colors != null ? colors : new int[]{backgroundColor};
        updateDrawables();
    }
    /**
     * Used only in the non-ripple branch when pressColor is set; pressColor itself is not updated.
     */
    public void setPressColors(int[] colors) {
        this.pressColors = colors;
        updateDrawables();
    }

    /**
     * Creates a new background on every call, so each setter below replaces the view's background
     * as a whole.
     */
    public void updateDrawables() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        if (rippleEnable){
            configureDrawable(normalDrawable, backgroundColors, strokeColor);
            // In ripple mode the press feedback is a ripple colored by pressColor over
            // normalDrawable; pressedDrawable and strokePressColor are not used.
            ColorStateList colorStateList = createColorStateList(backgroundColor, pressColor);
            RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, normalDrawable, null);
            view.setBackground(rippleDrawable);
        }else {
            configureDrawable(normalDrawable, backgroundColors, strokeColor);
            // The normal drawable is registered for the not-pressed state.
            stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
            // A pressed drawable is added only if a press fill color or a press stroke color was
            // given.
            if (pressColor != Integer.MAX_VALUE || strokePressColor != Integer.MAX_VALUE) {
                // Each missing press color falls back to its normal value: with only
                // strokePressColor set, the pressed drawable reuses backgroundColors for its fill.
                configureDrawable(pressedDrawable, pressColor == Integer.MAX_VALUE ? backgroundColors : pressColors, strokePressColor == Integer.MAX_VALUE ? strokeColor : strokePressColor);

                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            }
            view.setBackground(stateListDrawable);
        }

        if (view instanceof TextView && textPressColor != Integer.MAX_VALUE) {
            ColorStateList textColors = ((TextView) view).getTextColors();
            // Keeps the current default text color when not pressed and uses textPressColor while
            // pressed; this runs only for TextView hosts with a press text color set.
            textColors = new ColorStateList(
                    new int[][]{new int[]{-android.R.attr.state_pressed}, new int[]{android.R.attr.state_pressed}},
                    new int[]{ textColors.getDefaultColor(), textPressColor} // 按住时文字颜色
            );
            ((TextView) view).setTextColor(textColors);
        }

        // These go only to normalDrawable, after configureDrawable has already applied its own
        // stroke.
        normalDrawable.setStrokeWidth(strokeWidth);
        normalDrawable.setStrokeColors(strokeColors);
        normalDrawable.setStrokeOrientation(strokeOrientation);
    }

    public void setCornerRadius(int cornerRadius) {
        // The setter takes dp and converts it, while the XML value arrives already in pixels.
        this.cornerRadius = dpToPx(cornerRadius);
        updateDrawables();
    }

    /**
     * Only stored here; it takes effect the next time updateDrawables runs.
     */
    public void setStrokeDash(int dashGap, int dashWidth) {
        this.dashWidth = dashWidth;
        this.dashGap = dashGap;
    }

    public final void configureDrawable(GradientDrawable drawable, int[] backgroundColors, int strokeColor) {

        // Null colors leave the fill untouched; fewer than two colors give a solid fill, and two
        // or more a gradient.
        if (backgroundColors != null) {
            if (backgroundColors.length < 2) {
                drawable.setColor(backgroundColors[0]);
            } else {
                drawable.setColors(backgroundColors);
            }
        }

        // Any positive per-corner radius switches to per-corner mode, where unset corners become 0
        // and cornerRadius is ignored.
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0){

            // setCornerRadii expects top-left, top-right, bottom-right, bottom-left, each as an x
            // and y pair.
            cornerRadii[0] = cornerRadiusTL;
            cornerRadii[1] = cornerRadiusTL;

            cornerRadii[2] = cornerRadiusTR;
            cornerRadii[3] = cornerRadiusTR;

            cornerRadii[4] = cornerRadiusBR;
            cornerRadii[5] = cornerRadiusBR;

            cornerRadii[6] = cornerRadiusBL;
            cornerRadii[7] = cornerRadiusBL;

            drawable.setCornerRadii(cornerRadii);
        }else {
            drawable.setCornerRadius(cornerRadius);
        }


        // The stroke is dashed only when dashGap is nonzero.
        if (dashGap != 0){
            drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        }else {
            drawable.setStroke(strokeWidth, strokeColor);
        }
    }

    public void setStrokeColor(int strokeColor) {
        // Sets only the single stroke color; strokeColors is not changed.
        this.strokeColor = strokeColor;
        updateDrawables();
    }

    public void setStrokeColors(int[] strokeColors) {
        this.strokeColors = strokeColors;
        updateDrawables();
    }

    public void setStrokeWidth(float strokeWidth) {
        // Converted from dp to pixels, like setCornerRadius.
        this.strokeWidth = dpToPx(strokeWidth);
        updateDrawables();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int[] getBackgroundColors() {
        return backgroundColors;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setSolidColor(int color) {
        setBackgroundColor(color);
    }

    public void setSelectedBgColor(int color) {
        setBackgroundColor(color);
    }

    public void setColors(int[] colors) {
        setBackgroundColors(colors);
    }

    public void setFillColors(int[] colors) {
        setBackgroundColors(colors);
    }

    public void setBgColors(int[] colors) {
        setBackgroundColors(colors);
    }

    public void setGradientColors(int[] colors) {
        setBackgroundColors(colors);
    }

    public void setBackgroundGradientColors(int[] colors) {
        setBackgroundColors(colors);
    }

    public int[] getPatternColors() {
        return backgroundColors;
    }

    public void setPatternColors(int[] colors) {
        setBackgroundColors(colors);
    }

    public int[] getStartColors() {
        return startColors;
    }

    /**
     * The fill runs from the start colors into the end colors; either part may be set first.
     */
    public void setStartColors(int[] colors) {
        this.startColors = colors;
        setBackgroundColors(concat(startColors, endColors));
    }

    public int[] getEndColors() {
        return endColors;
    }

    public void setEndColors(int[] colors) {
        this.endColors = colors;
        setBackgroundColors(concat(startColors, endColors));
    }

    private static int[] concat(int[] a, int[] b) {
        if (a == null) return b;
        if (b == null) return a;
        int[] all = new int[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    public void setBgStrokeColor(int[] colors) {
        setStrokeColors(colors);
    }

    public void setStrokeGradientColors(int[] colors) {
        setStrokeColors(colors);
    }

    public void setBorderColor(int color) {
        setStrokeColor(color);
    }

    public void setBorderWidth(float width) {
        setStrokeWidth(width);
    }

    public void setRadius(int radius) {
        setCornerRadius(radius);
    }

    /**
     * Corner radii in dp for the bottom corners alone; any of them above 0 switches the drawable
     * to per-corner radii.
     */
    public void setCornerRadiusBL(int radius) {
        this.cornerRadiusBL = dpToPx(radius);
        updateDrawables();
    }

    public void setCornerRadiusBR(int radius) {
        this.cornerRadiusBR = dpToPx(radius);
        updateDrawables();
    }

    public void setBackgroundDrawable(android.graphics.drawable.Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * Text colors of the host, or of the text views directly inside it: one color is a plain
     * color, more make a top-to-bottom gradient over the text.
     */
    public void setTextColors(int[] colors) {
        if (view instanceof TextView) {
            applyTextColors((TextView) view, colors);
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView) {
                    applyTextColors((TextView) group.getChildAt(i), colors);
                }
            }
        }
    }

    private static void applyTextColors(TextView textView, int[] colors) {
        if (colors == null || colors.length == 0) {
            textView.getPaint().setShader(null);
        } else if (colors.length == 1) {
            textView.getPaint().setShader(null);
            textView.setTextColor(colors[0]);
        } else {
            float height = Math.max(textView.getHeight(), textView.getLineHeight());
            textView.getPaint().setShader(new android.graphics.LinearGradient(0, 0, 0, height, colors, null,
                    android.graphics.Shader.TileMode.CLAMP));
        }
        textView.invalidate();
    }
}
