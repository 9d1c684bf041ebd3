/*
 * Replaces the RecyclerView's built-in top fading edge with one that starts below a configurable
 * inset whenever topFadeInsetPx is positive. In that case getTopFadingEdgeStrength reports 0, so
 * the framework draws no edge of its own. dispatchDraw then renders the children into an offscreen
 * layer that begins at the inset and masks its first verticalFadingEdgeLength pixels with a
 * transparent-to-white gradient. With an inset of 0 the default fading edge is left to the
 * framework, and turning the flag off disables both.
 */
package com.evnozo.yuejian.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class EdgeFadeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var isTopFadingEdgeEnabled: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    /**
     * Negative values are stored as 0, and only a real change triggers a redraw.
     */
    var topFadeInsetPx: Int = 0
        get() = field
        set(value) {
            val normalized = value.coerceAtLeast(0)
            if (field == normalized) return
            field = normalized
            invalidate()
        }

    private val fadePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fadeXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

    override fun getTopFadingEdgeStrength(): Float {
        if (!isTopFadingEdgeEnabled) return 0f
        if (topFadeInsetPx > 0) return 0f
        return super.getTopFadingEdgeStrength()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!isTopFadingEdgeEnabled) {
            super.dispatchDraw(canvas)
            return
        }

        val topInset = topFadeInsetPx.coerceIn(0, height)
        val fadeLength = verticalFadingEdgeLength.coerceAtLeast(0)

        if (topInset <= 0 || fadeLength <= 0 || width <= 0 || height <= 0) {
            super.dispatchDraw(canvas)
            return
        }

        val fadeEnd = (topInset + fadeLength).coerceAtMost(height)

        // The layer covers only the area below the inset, so children drawn above it are clipped.
        val layer = canvas.saveLayer(0f, topInset.toFloat(), width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)

        // With DST_IN the content keeps only the gradient's alpha, fully transparent at the inset
        // and opaque at fadeEnd. For an inset of 40, a fade length of 60 and a height of 500, the
        // ramp runs from 40 to 100, and fadeEnd never exceeds the height.
        fadePaint.shader = LinearGradient(
            0f,
            topInset.toFloat(),
            0f,
            fadeEnd.toFloat(),
            Color.TRANSPARENT,
            Color.WHITE,
            Shader.TileMode.CLAMP
        )
        fadePaint.xfermode = fadeXfermode
        canvas.drawRect(0f, topInset.toFloat(), width.toFloat(), fadeEnd.toFloat(), fadePaint)
        // The shader is rebuilt on each draw, so both are cleared after the rect to leave the
        // paint plain.
        fadePaint.xfermode = null
        fadePaint.shader = null

        canvas.restoreToCount(layer)
    }
}
