package com.solrato.renrolor.moon

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface

/** Text paints of the moon pages, built from a size (sp), a line height (sp) and a letter spacing (em). */
object MoonPaints {
    class PaintStyle(val textSizeSp: Float, val lineHeightSp: Float, val letterSpacing: Float)

    fun weekdayStyle() = PaintStyle(11f, 16f, 0.04f)

    fun dayStyle() = PaintStyle(14f, 20f, 0.02f)

    fun createPaint(context: Context, style: PaintStyle, color: Int, align: Paint.Align) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = Typeface.DEFAULT
        textSize = style.textSizeSp * context.resources.displayMetrics.scaledDensity
        letterSpacing = style.letterSpacing
        this.color = color
        textAlign = align
    }
}
