/*
 * A span that sets a given Typeface on the paint for both drawing and measuring, and fakes any
 * bold or italic style the paint had that the new typeface lacks.
 */
package app.core

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * 应用实际字体 Typeface 的 TypefaceSpan。
 */
class StyledTypefaceSpan(
    family: String,
    private val newType: Typeface
) : TypefaceSpan(family) {
    private fun applyTypeface(paint: Paint, tf: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        // These are the style bits the old typeface had and tf lacks. For example, old BOLD_ITALIC
        // with a NORMAL tf fakes both; with a BOLD tf it fakes only italic.
        val fakeStyle = oldStyle and tf.style.inv()
        if ((fakeStyle and Typeface.BOLD) != 0) {
            paint.isFakeBoldText = true
        }
        if ((fakeStyle and Typeface.ITALIC) != 0) {
            // The negative skew slants glyphs to the right to fake italic.
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, newType)
    }
}
