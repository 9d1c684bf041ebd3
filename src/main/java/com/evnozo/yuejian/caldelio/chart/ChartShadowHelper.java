/*
 * Softens chart bitmaps by blurring them, with alpha handled separately from colour, and builds
 * rectangle drawables filled with a radial glow in one of the four PALETTE colours. softenBitmap
 * only delegates to softenBitmapAlpha, which rewrites the bitmap in place. It blurs an alpha mask
 * and premultiplied colours as two separate passes through BitmapBlur, then rebuilds straight ARGB
 * pixels from them. createShadowDrawable picks a PALETTE entry and installs a shader factory, so
 * the gradient is rebuilt for the drawable's size on each resize.
 */
package com.evnozo.yuejian.caldelio.chart;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import kotlin.ranges.RangesKt;

import image.blur.BitmapBlur;

public abstract class ChartShadowHelper {
    /**
     * Indexed by createShadowDrawable, so a colorIndex must be 0 to 3.
     */
    public static final int[] PALETTE = {-754602, -736172, -10445574, -12004674};

    public static final int[] getPALETTE() {
        return PALETTE;
    }

    public static final void softenBitmap(Bitmap bitmap) {
        softenBitmapAlpha(bitmap);
    }

    // Blurs the premultiplied colours and the alpha mask separately, then divides the alpha back out.
    public static final void softenBitmapAlpha(Bitmap bitmap) {
        // The bitmap must be mutable, since setPixels is called on it in place.
        int width = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] colors = new int[width * h];
        int[] alphas = new int[width * h];
        bitmap.getPixels(colors, 0, width, 0, 0, width, h);
        int len = colors.length;
        for (int i = 0; i < len; i++) {
            int color = colors[i];
            int alpha = Color.alpha(color);
            // The alpha is stored in all three grey channels as an opaque mask, and only the red
            // channel is read back after blurring.
            alphas[i] = Color.rgb(alpha, alpha, alpha);
            // Premultiplies each channel with rounding, for example red 200 at alpha 128 gives
            // (25600 + 127) / 255 = 100.
            colors[i] = Color.rgb(((Color.red(color) * alpha) + 127) / 255, ((Color.green(color) * alpha) + 127) / 255, ((alpha * Color.blue(color)) + 127) / 255);
        }
        // The same bitmap is reused as scratch space. The mask is blurred and read back first, and
        // only then is it overwritten by the colours for the second blur.
        bitmap.setPixels(alphas, 0, width, 0, 0, width, h);
        BitmapBlur.blur(bitmap, 21, true);
        bitmap.getPixels(alphas, 0, width, 0, 0, width, h);
        bitmap.setPixels(colors, 0, width, 0, 0, width, h);
        BitmapBlur.blur(bitmap, 21, true);
        bitmap.getPixels(colors, 0, width, 0, 0, width, h);
        int len2 = colors.length;
        for (int i2 = 0; i2 < len2; i2++) {
            int a = Color.red(alphas[i2]);
            // Fully transparent pixels become 0, which also avoids dividing by zero below.
            if (a == 0) {
                colors[i2] = 0;
            } else {
                // Undoes the premultiply, for example red 100 at alpha 128 gives 25500 / 128 =
                // 199. The result is capped at 255 because the two blurs can leave a colour above
                // its alpha.
                colors[i2] = Color.argb(a, RangesKt.coerceAtMost((Color.red(colors[i2]) * 255) / a, 255), RangesKt.coerceAtMost((Color.green(colors[i2]) * 255) / a, 255), RangesKt.coerceAtMost((Color.blue(colors[i2]) * 255) / a, 255));
            }
        }
        bitmap.setPixels(colors, 0, width, 0, 0, width, h);
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for a colorIndex outside 0 to 3.
     */
    public static final ShapeDrawable createShadowDrawable(int colorIndex) {
        ShapeDrawable drawable = new ShapeDrawable(new RectShape());
        int color = PALETTE[colorIndex];
        // Keeps only the RGB bits, so the end colour is fully transparent.
        int baseColor = color & 16777215;
        // The glow starts at alpha 33 for index 2 and at alpha 31 for every other index.
        int startColor = ((colorIndex == 2 ? 33 : 31) << 24) | baseColor;
        drawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(final int width, final int height) {
                // The unit-radius gradient fades to transparent at 78% of its radius, and CLAMP
                // keeps it transparent beyond that.
                Shader shader = new RadialGradient(0.0f, 0.0f, 1.0f, new int[]{startColor, baseColor}, new float[]{0.0f, 0.78f}, Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                matrix.setScale(ChartViewUtilsKt.dp(170), ChartViewUtilsKt.dp(140));
                // Stretches the unit circle into an ellipse, then moves its centre to 34% of the
                // width and 12% of the height above the top edge. For 300 by 200 that centre is
                // (102, -24).
                matrix.postTranslate(0.34f * width, (-0.12f) * height);
                shader.setLocalMatrix(matrix);
                return shader;
            }
        });
        return drawable;
    }
}
