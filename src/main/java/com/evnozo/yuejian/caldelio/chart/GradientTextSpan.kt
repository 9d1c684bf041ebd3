/*
 * A replacement span that draws its text with its own typeface and size and fills the glyphs with
 * a horizontal two-colour gradient across the span's width. Both getSize and draw measure through
 * buildPaint, so the width reserved in layout matches the width that gets painted.
 */
package com.evnozo.yuejian.caldelio.chart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.text.style.ReplacementSpan
import kotlin.math.ceil

/**
 * 用指定字体与字号绘制 span 内的文字，并在文字宽度内填充横向渐变。
 * span 宽度 = 文本总宽度，渐变按每个 span 自己走完整的过渡。
 */
class GradientTextSpan(
    private val typeface: Typeface?,
    private val textSize: Float
) : ReplacementSpan() {

    fun buildPaint(base: Paint): Paint = Paint(base).apply {
        // A null typeface keeps the base paint's typeface.
        typeface?.let { this.typeface = it }
        textSize = this@GradientTextSpan.textSize
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawPaint = buildPaint(paint)
        // Floored at 1 so that an empty range still gives the gradient distinct start and end x
        // values.
        val totalWidth = drawPaint.measureText(text, start, end).coerceAtLeast(1f)
        drawPaint.apply {
            color = Color.WHITE
            shader = LinearGradient(
                x, 0f, x + totalWidth, 0f,
                0xFFF5F5F5.toInt(), 0xFFE7B3F9.toInt(),
                Shader.TileMode.CLAMP
            )
        }
        canvas.drawText(text, start, end, x, y.toFloat(), drawPaint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val measured = buildPaint(paint)
        // Fills the caller's metrics from the span's own font, so line height follows this text
        // size rather than the surrounding text.
        fm?.let { measured.getFontMetricsInt(it) }
        // Rounded up so the reserved width never falls short; for example, 37.2 px becomes 38.
        return ceil(measured.measureText(text, start, end)).toInt()
    }
}
