/*
 * Draws a pill-shaped button directly on the canvas. Each onDraw fits a rounded rect to the view,
 * fills it, strokes it and centres the label, and the highlighted flag picks all three colours.
 * Setting label or highlighted invalidates the view, so the next draw picks up the change.
 * Pressing lowers the alpha to 0.6 as feedback.
 */
package com.solrato.renrolor.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

/** 空心药丸按钮(QuietButton) - 圆角全包，半透填充 + 描边 + 文字 */
@SuppressLint("ViewConstructor")
class QuietButton(context: Context) : View(context) {

    // 描边
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.2f * resources.displayMetrics.density
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 11f * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
        letterSpacing = 0.3f
        isFakeBoldText = true
    }

    private val rect = RectF()

    /** 标签文字 */
    var label: String = ""
        set(v) { field = v; invalidate() }

    /** 高亮态：金色填充 + 金色描边 + 金色文字 */
    var highlighted: Boolean = false
        set(v) { field = v; invalidate() }

    override fun onDraw(canvas: Canvas) {
        // 圆角全包 r=h/2，描边内缩半个线宽
        rect.set(
            borderPaint.strokeWidth / 2f,
            borderPaint.strokeWidth / 2f,
            width - borderPaint.strokeWidth / 2f,
            height - borderPaint.strokeWidth / 2f
        )
        // Using half the inset height as the corner radius makes both ends full semicircles at any
        // button size.
        val cr = rect.height() / 2f

        // 填充
        fillPaint.color = if (highlighted) 0x14E8D5A6L.toInt() else 0x0DFFFFFF
        canvas.drawRoundRect(rect, cr, cr, fillPaint)
        // 描边
        borderPaint.color = if (highlighted) 0x99E8D5A6L.toInt() else 0x4DFFFFFFL.toInt()
        canvas.drawRoundRect(rect, cr, cr, borderPaint)

        textPaint.color = if (highlighted) 0xFFE8D5A6L.toInt() else 0xFFEDEAF3L.toInt()
        // The baseline sits 0.36 of the text size below the centre, so the glyphs land roughly
        // centred. At 11sp and a scaled density of 2 (22px), that offset is about 7.9px.
        canvas.drawText(label, width / 2f, height / 2f + textPaint.textSize * 0.36f, textPaint)
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        alpha = if (pressed) 0.6f else 1.0f
    }
}
