/*
 * Draws a bitmap masked by a 24dp vertical fade whose edge slides down as progress rises. The
 * bitmap is fully shown at 0 and erased from the top until it is hidden at 1.
 */
package com.evnozo.yuejian.insight.f041

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.view.View
import app.common.util.DensityUtils

class F041ReportCoverView(context: Context, private val bitmap: Bitmap) : View(context) {
    /**
     * The setter redraws on every change, and values outside 0..1 just push the edge further
     * off-view.
     */
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val gradientHeight = DensityUtils.dpToPx(24f).toFloat()
    private val gradient = LinearGradient(0f, 0f, 0f, gradientHeight, 0, Color.WHITE, Shader.TileMode.CLAMP)
    private val matrix = Matrix()
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    /**
     * Recycles the bitmap, after which this view must not draw again.
     */
    fun release() {
        bitmap.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Drawing into a layer keeps the DST_IN mask from clearing what lies beneath the view.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint)
        // Slide the fade edge from above the top to below the bottom as progress goes 0..1.
        matrix.setTranslate(0f, -gradientHeight + (height + gradientHeight) * progress)
        // For example, with height 200px, a 24px fade and progress 0.5, the translate is 88. Rows
        // above 88 vanish, 88 to 112 fade in, and rows below stay opaque.
        gradient.setLocalMatrix(matrix)
        maskPaint.shader = gradient
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        canvas.restoreToCount(layer)
    }
}
