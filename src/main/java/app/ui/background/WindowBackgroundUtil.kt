/*
 * Reads the theme's windowBackground, mutates it, and installs it wrapped in a drawable that works
 * out a uniform cover scale on every draw and clips the overflow.
 */
package app.ui.background

import android.app.Activity
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import kotlin.math.max

object WindowBackgroundUtil {

    fun applyWindowBackground(activity: Activity) {
        val typedArray = activity.obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground))
        val drawable = try {
            // mutate() gives this drawable its own state, so alpha or colour-filter changes do not
            // affect other users of the same resource.
            typedArray.getDrawable(0)?.mutate()
        } finally {
            typedArray.recycle()
        }
        // Themes without a window background leave the window unchanged.
        if (drawable == null) return

        activity.window.setBackgroundDrawable(CoverScaledDrawable(drawable))
    }

    // Scales the wrapped drawable to cover the bounds, keeping its aspect ratio, centred and clipped.
    private class CoverScaledDrawable(
        private val drawable: Drawable,
    ) : Drawable() {

        override fun draw(canvas: Canvas) {
            if (bounds.isEmpty) return

            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight
            // Without an intrinsic size, for example a plain colour, the drawable is simply
            // stretched to the bounds.
            if (drawableWidth <= 0 || drawableHeight <= 0) {
                drawable.bounds = bounds
                drawable.draw(canvas)
                return
            }

            // The larger ratio covers both axes. A 100x200 image in 300x300 bounds gives max(3,
            // 1.5) = 3, so it is drawn 300x600 with top at -150 and the overflow clipped.
            val scale = max(
                bounds.width().toFloat() / drawableWidth,
                bounds.height().toFloat() / drawableHeight,
            )
            val left = bounds.left + (bounds.width() - drawableWidth * scale) / 2f
            val top = bounds.top + (bounds.height() - drawableHeight * scale) / 2f

            // save and restoreToCount undo the clip, translate and scale, so later drawing on this
            // canvas is unaffected.
            val saveCount = canvas.save()
            canvas.clipRect(bounds)
            canvas.translate(left, top)
            canvas.scale(scale, scale)
            drawable.setBounds(0, 0, drawableWidth, drawableHeight)
            drawable.draw(canvas)
            canvas.restoreToCount(saveCount)
        }

        override fun setAlpha(alpha: Int) {
            drawable.alpha = alpha
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            drawable.colorFilter = colorFilter
            invalidateSelf()
        }

        @Suppress("DEPRECATION")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
