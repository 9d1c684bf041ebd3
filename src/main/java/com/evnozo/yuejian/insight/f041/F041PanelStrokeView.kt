/*
 * Draws a rounded-rectangle outline whose stroke colour fades from a partly transparent tint to
 * fully transparent down the view.
 */
package com.evnozo.yuejian.insight.f041

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.View
import app.common.util.DensityUtils

class F041PanelStrokeView(context: Context) : View(context) {
    /**
     * Half of 3dp, shared by the paint and the inset maths in onDraw.
     */
    private val strokeWidth = DensityUtils.dpToPx(3f) / 2f
    private val cornerRadius = DensityUtils.dpToPx(32f)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@F041PanelStrokeView.strokeWidth
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilt on every size change because the gradient endpoints are fractions of w and h.
        // CLAMP keeps everything below the end point fully transparent.
        strokePaint.shader = LinearGradient(
            w * 0.28466666f,
            h * 0.000600492f,
            w * 0.28599998f,
            h * 0.26836324f,
            0x33F5F5F5,
            0x00F5F5F5,
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke is centred on the path, so insetting by half its width keeps it inside the
        // bounds. Shrinking the radius by the same amount keeps the outer curve at cornerRadius.
        canvas.drawRoundRect(
            strokeWidth / 2f,
            strokeWidth / 2f,
            width - strokeWidth / 2f,
            height - strokeWidth / 2f,
            cornerRadius - strokeWidth / 2f,
            cornerRadius - strokeWidth / 2f,
            strokePaint
        )
    }
}
