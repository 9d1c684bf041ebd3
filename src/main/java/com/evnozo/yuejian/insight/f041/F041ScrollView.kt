/*
 * Scroll container that, when topFade is positive, hides content above a line topFade pixels below
 * the visible top, fades it in over a 28 dp band, then lays a blurred, downscaled copy of the top
 * strip over it that is strongest above that line and fades out across the same band. At zero or
 * below, drawing is left untouched. One offscreen bitmap is reused across frames while its size
 * matches, and is recycled on detach.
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
import androidx.core.widget.NestedScrollView
import image.blur.BitmapBlur
import app.common.util.DensityUtils

class F041ScrollView(context: Context) : NestedScrollView(context) {
    /**
     * Pixels from the visible top where the fade band starts; the setter invalidates so a new
     * value draws at once.
     */
    var topFade: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * DST_IN keeps the layer's pixels only in proportion to the mask's alpha, so the gradient
     * alone decides what stays visible.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }
    private val blurPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private var blurBitmap: Bitmap? = null

    override fun dispatchDraw(canvas: Canvas) {
        if (topFade <= 0f) {
            super.dispatchDraw(canvas)
            return
        }

        // Every rectangle adds scrollY because the canvas is already offset by the scroll, so the
        // visible window sits at that position.
        val saveCount = canvas.saveLayer(0f, scrollY.toFloat(), width.toFloat(), (scrollY + height).toFloat(), null)
        super.dispatchDraw(canvas)
        val fadeHeight = DensityUtils.dpToPx(28f).toFloat()
        // Clamped, so transparent above the line and opaque below it; for example, topFade 100
        // with 28 dp = 84 px hides content above 100 px and fully shows it from 184 px.
        maskPaint.shader = LinearGradient(
            0f,
            scrollY + topFade,
            0f,
            scrollY + topFade + fadeHeight,
            Color.TRANSPARENT,
            Color.WHITE,
            Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, scrollY.toFloat(), width.toFloat(), (scrollY + height).toFloat(), maskPaint)
        canvas.restoreToCount(saveCount)

        // Draw a downscaled, blurred copy of the top area and fade it out below topFade.
        val fogHeight = minOf(height, paddingTop + DensityUtils.dpToPx(90f))
        if (fogHeight <= 0 || width <= 0) return
        // One-sixth scale: a 1080 × 310 strip becomes 180 × 51; coerceAtLeast(1) keeps
        // createBitmap from receiving zero.
        val scale = 6
        val blurWidth = (width / scale).coerceAtLeast(1)
        val blurHeight = (fogHeight / scale).coerceAtLeast(1)
        if (blurBitmap == null || blurBitmap?.width != blurWidth || blurBitmap?.height != blurHeight) {
            blurBitmap?.recycle()
            blurBitmap = Bitmap.createBitmap(blurWidth, blurHeight, Bitmap.Config.ARGB_8888)
        }
        val bitmap = blurBitmap ?: return
        // Cleared each frame because the reused bitmap still holds the previous frame's pixels.
        bitmap.eraseColor(Color.TRANSPARENT)
        val offscreen = Canvas(bitmap)
        // Scale, then translate, maps content y from scrollY to scrollY + fogHeight onto the whole
        // small bitmap.
        offscreen.scale(blurWidth.toFloat() / width, blurHeight.toFloat() / fogHeight)
        offscreen.translate(0f, -scrollY.toFloat())
        super.dispatchDraw(offscreen)
        BitmapBlur.blur(bitmap, 4, true)

        val headerRect = RectF(0f, scrollY.toFloat(), width.toFloat(), (scrollY + fogHeight).toFloat())
        // Own layer, so the mask below trims only the fog and not the content already drawn.
        val blurSaveCount = canvas.saveLayer(headerRect, null)
        canvas.drawBitmap(bitmap, null, headerRect, blurPaint)
        // Reverse of the content mask: about 60% alpha (0x99) down to the line, fading to none
        // over the band.
        maskPaint.shader = LinearGradient(
            0f,
            scrollY + topFade,
            0f,
            scrollY + topFade + fadeHeight,
            0x99FFFFFF.toInt(),
            Color.TRANSPARENT,
            Shader.TileMode.CLAMP
        )
        canvas.drawRect(headerRect, maskPaint)
        canvas.restoreToCount(blurSaveCount)
    }

    /**
     * Frees the pixels; dispatchDraw allocates again if the view is redrawn.
     */
    override fun onDetachedFromWindow() {
        blurBitmap?.recycle()
        blurBitmap = null
        super.onDetachedFromWindow()
    }
}
