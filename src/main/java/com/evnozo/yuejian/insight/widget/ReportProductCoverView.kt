/*
 * Shows a rounded image that can fade in across its width. When fadeLeadingEdge is on,
 * onSizeChanged builds a horizontal gradient mask sized to the view. onDraw then draws the image
 * into an offscreen layer and multiplies it by that mask. If the flag is off, the mask has not
 * been built, or there is no drawable, the image draws normally.
 */
package com.evnozo.yuejian.insight.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet

import com.synonor.common.widget.view.widget.RoundedImageView

class ReportProductCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : RoundedImageView(context, attrs) {

    private val fadePaint = Paint().apply {
        // DST_IN keeps only the pixels already drawn, scaling their alpha by this paint's alpha.
        // Drawing the gradient therefore fades the image without adding any colour.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    var fadeLeadingEdge: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || !fadeLeadingEdge) {
            return
        }
        // The mask is built only here, so it exists only after a size change happens while the
        // flag is on. Alpha goes from fully transparent at the left edge to fully opaque at the
        // right.
        fadePaint.shader = LinearGradient(
            0f,
            0f,
            w.toFloat(),
            0f,
            intArrayOf(0x00000000, 0xB3FFFFFF.toInt(), 0xFFFFFFFF.toInt()),
            floatArrayOf(0f, 0.55f, 1f),
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        if (!fadeLeadingEdge || fadePaint.shader == null || drawable == null) {
            super.onDraw(canvas)
            return
        }
        // The offscreen layer limits DST_IN to the image pixels. Without it, the mask would also
        // erase whatever the parent had already drawn beneath this view.
        val saved = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fadePaint)
        canvas.restoreToCount(saved)
    }
}
