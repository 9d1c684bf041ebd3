package com.solrato.renrolor.moon

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import app.renrolor.Fonts

/** The moon panel's text styles: a size in sp, a line height in dp and a letter spacing, turned into text views and paints. */
internal object Typography {

    data class TextStyle(val textSize: Float, val lineHeight: Float, val letterSpacing: Float = 0f)

    val kickerStyle = TextStyle(12f, 18f, 0.12f)
    val smallStyle = TextStyle(11f, 16f)
    val bodyStyle = TextStyle(14f, 22f)
    val noteStyle = TextStyle(14f, 24f, 0.02f)
    val statStyle = TextStyle(17f, 24f)
    val accentStyle = TextStyle(17f, 28f, 0.06f)
    val titleStyle = TextStyle(22f, 30f)
    val phaseStyle = TextStyle(28f, 38f)

    /** A serif label in [style] and [color]; [centered] centres its lines. */
    fun labelView(context: Context, text: String, style: TextStyle, color: Int, centered: Boolean = false) =
        TextView(context).apply {
            Fonts.loadFonts(context)
            typeface = Fonts.serif
            setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSize)
            letterSpacing = style.letterSpacing
            setLineSpacing(0f, 1f)
            lineHeight = (style.lineHeight * resources.displayMetrics.density).toInt()
            includeFontPadding = false
            setTextColor(color)
            if (centered) gravity = Gravity.CENTER_HORIZONTAL
            this.text = text
        }

    /** A paint drawing [style]'s serif text in [color], aligned by [align]. */
    fun paint(context: Context, style: TextStyle, color: Int, align: Paint.Align = Paint.Align.LEFT) =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            Fonts.loadFonts(context)
            typeface = Fonts.serif
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.textSize, context.resources.displayMetrics)
            letterSpacing = style.letterSpacing
            this.color = color
            textAlign = align
        }

    /** Sets [text] only when it changed, so an unchanged label does not lay out again. */
    fun bindText(view: TextView, text: String) {
        if (view.text.toString() != text) view.text = text
    }
}
