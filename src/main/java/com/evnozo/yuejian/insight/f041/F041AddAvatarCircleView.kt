/*
 * Draws a circular, blurred copy of whatever the source ImageView renders beneath this view, with
 * a border drawable on top. Each draw compares this view's position, taken relative to the source
 * in window coordinates, and both views' sizes against the last-used key. On a change it renders
 * the source into a padded offscreen bitmap and blurs it. That bitmap is then clipped to an oval
 * and drawn. The cached bitmap and key are released on detach, so the next draw after reattaching
 * rebuilds them.
 */
package com.evnozo.yuejian.insight.f041

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.withClip
import com.evnozo.yuejian.R
import image.blur.BitmapBlur
import androidx.core.content.ContextCompat
import app.common.util.DensityUtils

class F041AddAvatarCircleView(context: Context, private val source: ImageView) : View(context) {

    // Extra margin around the captured area so the blur has content up to the edges
    private val padding = maxOf(DensityUtils.dp(13.7f), 1)
    /**
     * When the resource resolves to null the border is simply not drawn.
     */
    private val borderDrawable: Drawable? = ContextCompat.getDrawable(context, R.mipmap.icon_f041_add_card_avatar)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val clipPath = Path()
    private var cachedBitmap: Bitmap? = null
    /**
     * Six-value key: own size, source size and offset; null forces a rebuild on the next draw.
     */
    private var lastSizes: List<Int?>? = null

    override fun onDetachedFromWindow() {
        cachedBitmap?.recycle()
        cachedBitmap = null
        lastSizes = null
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        if (width <= 0 || height <= 0 || source.width <= 0 || source.height <= 0) return
        val sources = IntArray(2).also(::getLocationInWindow)
        val avatarLocation = IntArray(2).also { source.getLocationInWindow(it) }
        // Example: this view at (100, 200) and the source at (80, 150) in the window give an
        // offset of (20, 50).
        val offsetX = sources[0] - avatarLocation[0]
        val offsetY = sources[1] - avatarLocation[1]
        // The blurred snapshot is only rebuilt when size or relative position changes
        val sizes = listOf(width, height, source.width, source.height, offsetX, offsetY)
        if (lastSizes != sizes) {
            cachedBitmap?.recycle()
            cachedBitmap = Bitmap.createBitmap(width + padding * 2, height + padding * 2, Bitmap.Config.ARGB_8888)
            Canvas(cachedBitmap!!).apply {
                // With that offset and a padding of p, the source pixel (20, 50) lands at (p, p),
                // so the area under this view fills the bitmap's centre and the margin holds
                // neighbouring pixels.
                translate((padding - offsetX).toFloat(), (padding - offsetY).toFloat())
                source.draw(this)
            }
            BitmapBlur.blur(cachedBitmap!!, padding, true)
            lastSizes = sizes
        }
        canvas.withClip(clipPath.apply {
            reset()
            addOval(RectF(0f, 0f, width.toFloat(), height.toFloat()), Path.Direction.CW)
        }) {
            // Drawing at minus padding cancels the margin, aligning the bitmap's (padding,
            // padding) with this view's origin.
            cachedBitmap?.let { drawBitmap(it, -padding.toFloat(), -padding.toFloat(), paint) }
        }
        borderDrawable?.setBounds(0, 0, width, height)
        borderDrawable?.draw(canvas)
    }
}
