/*
 * Draws a pill button with a centred label, optionally decorated by a ShimmerEffect that glows
 * behind the body and sweeps over it. The body sits 12dp inside the view bounds so the shadow and
 * glow have room. outset() and cornerRadius expose that same 12dp value to layouts. Pressing
 * animates the scale to 0.98 and back, and the effect follows the window attach, detach and
 * visibility events.
 */
package com.solrato.renrolor.moon.soul

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.view.View
import app.soul.ShimmerEffect

@SuppressLint("ViewConstructor")
class PrimaryButton(
    context: Context,
    label: String,
    shimmer: Boolean = false,
) : View(context) {

    /**
     * This is null when shimmer is off; every use below is null-safe, so the button then draws
     * only its body and label.
     */
    private val effect = if (shimmer) ShimmerEffect(this) else null
    private val density = resources.displayMetrics.density
    private val scaledDensity = resources.displayMetrics.scaledDensity

    /**
     * Only redraws, because with no onMeasure override the size comes from the layout, not from
     * the label.
     */
    var label: String = label
        set(value) { field = value; invalidate() }

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFECE4D2.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF161A2B.toInt()
        textSize = 17f * scaledDensity
        letterSpacing = 0.06f
        textAlign = Paint.Align.CENTER
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        isFakeBoldText = false
    }
    private val textBounds = Rect()

    init {
        isClickable = true
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        bgPaint.setShadowLayer(24f * density / 2, 0f, 4 * density, 0x2EECE4D2)
    }

    /**
     * The same 12dp inset, truncated to whole pixels; for example, density 2.625 gives 31.5, which
     * becomes 31.
     */
    val cornerRadius: Int get() = (24f * density / 2).toInt()

    /** How far a layout gives the button room around its body: the 12dp inset its shadow is drawn in. */
    fun outset(): Float = 24f * density / 2

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        effect?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        effect?.stop()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) effect?.markStart()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = 24f * density / 2
        val radius = (height - 2 * inset) / 2f
        val rect = RectF(inset, inset, width - inset, height - inset)

        // Glow — drawn behind the body
        effect?.drawGlow(canvas, rect)

        // Body
        bgPaint.color = if (isPressed) 0xFFDCD3BF.toInt() else 0xFFECE4D2.toInt()
        canvas.drawRoundRect(rect, radius, radius, bgPaint)

        // Sweep
        effect?.drawSweep(canvas, rect)

        // Label
        textPaint.getTextBounds("月", 0, 1, textBounds)
        val baseline = height / 2f - (textBounds.top + textBounds.bottom) / 2f
        // The x value is the centre because textAlign is CENTER; the baseline uses a fixed glyph,
        // so it does not move with the label.
        canvas.drawText(label, width / 2f, baseline, textPaint)
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // Animates in both directions over 120ms, so releasing returns the scale to 1 without any
        // other code.
        animate().scaleX(if (pressed) 0.98f else 1f)
            .scaleY(if (pressed) 0.98f else 1f)
            .setDuration(120)
            .start()
        invalidate()
    }
}
