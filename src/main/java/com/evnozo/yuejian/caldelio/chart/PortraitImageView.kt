/*
 * Draws an image that fades in from its left edge: onDraw renders the image into an offscreen
 * layer, then paints a full-size rect with a DST_IN gradient that scales the image's alpha;
 * onSizeChanged rebuilds that gradient for the current width.
 */
package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader

import androidx.appcompat.widget.AppCompatImageView

/** 左边缘渐隐的人像 */
internal class PortraitImageView(context: Context) : AppCompatImageView(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Alpha rises from 0 at x = 0 to full at 20% of the width (0 to about 83px on a 414px
        // view); coerceAtLeast(1f) avoids a zero-length gradient at width 0.
        paint.shader = LinearGradient(
            0f, 0f, w.toFloat().coerceAtLeast(1f), 0f,
            intArrayOf(0x00FFFFFF, 0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt()),
            floatArrayOf(0f, 0.20f, 1f),
            Shader.TileMode.CLAMP,
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Without the layer, DST_IN would also cut into whatever is drawn behind this view.
        val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        canvas.restoreToCount(count)
    }
}
