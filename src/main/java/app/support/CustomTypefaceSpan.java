/*
 * Draws and measures spanned text with a given Typeface, and fakes bold or italic when the paint's
 * previous typeface had a style the new one lacks. The family string only goes to the superclass;
 * the stored typeface is the one applied.
 */
package app.support;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface newType) {
        super(family);
        Intrinsics.checkNotNullParameter(family, "family");
        Intrinsics.checkNotNullParameter(newType, "newType");
        this.typeface = newType;
    }

    /**
     * 应用字体
     */
    public final void applyTypeface(Paint paint, Typeface newTypeface) {
        Typeface oldTypeface = paint.getTypeface();
        int oldStyle = oldTypeface != null ? oldTypeface.getStyle() : 0;
        // These are the styles the old typeface had and the new one lacks; for example, old
        // BOLD_ITALIC (3) and new NORMAL (0) give 3, so bold is faked and the text is skewed.
        int fakeStyle = oldStyle & ~newTypeface.getStyle();
        if ((fakeStyle & 1) != 0) paint.setFakeBoldText(true);
        if ((fakeStyle & 2) != 0) paint.setTextSkewX(-0.25f);

        paint.setTypeface(newTypeface);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // Draw and measure apply the same typeface, so the measured width matches the drawn text.
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        applyTypeface(paint, typeface);
    }
}
