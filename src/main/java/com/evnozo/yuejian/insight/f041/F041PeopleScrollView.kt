/*
 * Horizontal scroller that softens its visible edges only when its content overflows. Each frame,
 * dispatchDraw renders a quarter-size blurred snapshot of the visible window and hands it to
 * drawEdgeFade for left and right strips. The strips grow with the distance still scrollable
 * toward each side, and a mask fades the content out under them. The snapshot bitmap is reused
 * while its size matches and recycled on detach.
 */
package com.evnozo.yuejian.insight.f041

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.widget.HorizontalScrollView
import image.blur.BitmapBlur
import app.common.util.DensityUtils

class F041PeopleScrollView(context: Context) : HorizontalScrollView(context) {
    private var cacheBitmap: Bitmap? = null
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val edgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // This is the child's width plus padding, minus the view width. For example, a 1000px
        // child in a 400px view with no padding gives 600, and a non-positive value means plain
        // drawing.
        val maxScroll = (getChildAt(0)?.width ?: 0) + paddingLeft + paddingRight - width
        if (maxScroll <= 0) {
            super.dispatchDraw(canvas)
            return
        }
        // A zero-size view draws nothing, and this return also comes before scale divides by width
        // and height.
        if (width == 0 || height == 0) return
        val sampleWidth = (width / 4).coerceAtLeast(1)
        val sampleHeight = (height / 4).coerceAtLeast(1)
        // The bitmap is reallocated only when the quarter size changes, and the old one is
        // recycled first.
        if (cacheBitmap == null || cacheBitmap?.width != sampleWidth || cacheBitmap?.height != sampleHeight) {
            cacheBitmap?.recycle()
            cacheBitmap = Bitmap.createBitmap(sampleWidth, sampleHeight, Bitmap.Config.ARGB_8888)
        }
        val cache = cacheBitmap ?: return
        // Cleared because the reused bitmap still holds the previous frame.
        cache.eraseColor(Color.TRANSPARENT)
        // Draw a quarter-size copy of the visible content and blur it for the edge fades.
        Canvas(cache).apply {
            scale(
                sampleWidth / this@F041PeopleScrollView.width.toFloat(),
                sampleHeight / this@F041PeopleScrollView.height.toFloat()
            )
            // The snapshot canvas is not scrolled, so shifting by -scrollX brings the visible
            // window to its origin.
            translate(-scrollX.toFloat(), 0f)
            super.dispatchDraw(this)
        }
        BitmapBlur.blur(cache, 3, true)
        val start = scrollX.toFloat()
        // The layer spans the visible window in scrolled coordinates, so the DST_IN mask below
        // trims only this content and the strips.
        val layer = canvas.saveLayer(start, 0f, start + width, height.toFloat(), null)
        super.dispatchDraw(canvas)
        val fade = DensityUtils.dpToPx(39f).toFloat()
        // Each fade is capped at 39dp and at the distance left to scroll toward that side. At
        // scrollX 0 the left fade is 0, and at maxScroll the right fade is 0.
        val leftBlur = minOf(fade, scrollX.toFloat())
        val rightBlur = minOf(fade, (maxScroll - scrollX).coerceAtLeast(0).toFloat())
        drawEdgeFade(canvas, cache, leftBlur, true)
        drawEdgeFade(canvas, cache, rightBlur, false)
        // Clamping keeps leftStop below rightStop even when the fades exceed half the width, so
        // the gradient positions stay ascending.
        val leftStop = (leftBlur / width).coerceAtMost(0.49f)
        val rightStop = (1f - rightBlur / width).coerceAtLeast(0.51f)
        // An edge goes transparent only where a fade exists and stays white otherwise. DST_IN then
        // keeps layer alpha in proportion to this mask.
        maskPaint.shader = LinearGradient(
            start,
            0f,
            start + width,
            0f,
            intArrayOf(
                if (leftBlur > 0f) Color.TRANSPARENT else Color.WHITE,
                Color.WHITE,
                Color.WHITE,
                if (rightBlur > 0f) Color.TRANSPARENT else Color.WHITE
            ),
            floatArrayOf(0f, leftStop, rightStop, 1f),
            Shader.TileMode.CLAMP
        )
        canvas.drawRect(start, 0f, start + width, height.toFloat(), maskPaint)
        canvas.restoreToCount(layer)
    }

    override fun onDetachedFromWindow() {
        cacheBitmap?.recycle()
        cacheBitmap = null
        super.onDetachedFromWindow()
    }

    /**
     * Draws the blurred snapshot stretched over the visible window but clipped to one strip, then
     * trims it with a gradient that is opaque at the outer edge and clear toward the middle. Its
     * own layer keeps that DST_IN from cutting the content beneath.
     */
    fun drawEdgeFade(canvas: Canvas, bitmap: Bitmap, fade: Float, left: Boolean) {
        // A zero-width fade draws nothing.
        if (fade <= 0f) return
        val start = scrollX.toFloat() + if (left) 0f else width - fade
        val end = start + fade
        val layer = canvas.saveLayer(start, 0f, end, height.toFloat(), null)
        canvas.save()
        canvas.clipRect(start, 0f, end, height.toFloat())
        canvas.drawBitmap(
            bitmap,
            null,
            RectF(scrollX.toFloat(), 0f, scrollX.toFloat() + width, height.toFloat()),
            bitmapPaint
        )
        edgePaint.shader = LinearGradient(
            start,
            0f,
            end,
            0f,
            if (left) Color.WHITE else Color.TRANSPARENT,
            if (left) Color.TRANSPARENT else Color.WHITE,
            Shader.TileMode.CLAMP
        )
        canvas.drawRect(start, 0f, end, height.toFloat(), edgePaint)
        canvas.restore()
        canvas.restoreToCount(layer)
    }
}
