/*
 * Draws its drawable scaled to cover the padded content area, centred horizontally and pinned to
 * the top, so any extra height is cut off at the bottom. onDraw replaces the base drawing entirely
 * and clips to the padding box.
 */
package com.evnozo.yuejian.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val drawable = drawable ?: return
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        // With no room or no drawable size, nothing is drawn. This also avoids dividing by a zero
        // intrinsic size.
        if (contentWidth <= 0 || contentHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0) {
            return
        }

        // The larger ratio makes the image cover both axes. Example: content 100x200 and drawable
        // 100x100 give scale 2, a 200x200 image and a horizontal offset of (100-200)/2 = -50.
        val scale = maxOf(
            contentWidth.toFloat() / drawableWidth.toFloat(),
            contentHeight.toFloat() / drawableHeight.toFloat()
        )

        val saveCount = canvas.save()
        canvas.clipRect(
            paddingLeft,
            paddingTop,
            width - paddingRight,
            height - paddingBottom
        )
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        // The vertical offset is 0, so the top edge stays aligned and any overflow falls below the
        // clip.
        canvas.translate((contentWidth - drawableWidth * scale) / 2f, 0f)
        canvas.scale(scale, scale)
        drawable.setBounds(0, 0, drawableWidth, drawableHeight)
        drawable.draw(canvas)
        // Restoring to saveCount undoes the clip, translates and scale, so later drawing on this
        // canvas is unaffected.
        canvas.restoreToCount(saveCount)
    }
}
