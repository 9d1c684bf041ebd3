/*
 * Draws a number string as bold outlined text whose stroke fades from light gray at the top to
 * transparent at the bottom. The view sizes itself to the text width and a 50 dp height; setting
 * number remeasures and redraws.
 */
package com.evnozo.yuejian.insight.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import app.common.util.DensityUtils

class ReportNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var number: String = "01"
        set(value) {
            field = value
            // Layout is requested as well as a redraw because the measured width depends on the
            // text.
            requestLayout()
            invalidate()
        }

    private val numberPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DensityUtils.spToPx(38f)
        typeface = Typeface.create("sans-serif", Typeface.BOLD)
        style = Paint.Style.STROKE
        strokeWidth = 1f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The text width is rounded up, plus 2 px to leave room for the 1 px stroke and the 1 px x
        // offset used in onDraw.
        val desiredWidth = kotlin.math.ceil(numberPaint.measureText(number).toDouble()).toInt() + 2
        val desiredHeight = DensityUtils.dpToPx(50f)
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Rebuilt on every draw so the gradient spans the current height.
        numberPaint.shader = LinearGradient(
            0f,
            0f,
            0f,
            height.toFloat(),
            Color.rgb(245, 245, 245),
            Color.TRANSPARENT,
            Shader.TileMode.CLAMP,
        )
        // A baseline at -fontMetrics.top puts the top of the tallest glyph at y 0.
        canvas.drawText(number, 1f, -numberPaint.fontMetrics.top, numberPaint)
    }
}
