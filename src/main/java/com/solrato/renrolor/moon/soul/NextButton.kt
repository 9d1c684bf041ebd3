/*
 * Draws a pill button whose width follows its label, with the label and an arrow centred as one
 * group on the body, and a ShimmerEffect drawing a glow behind and a sweep over it. While the view
 * is attached, a looping 2.6 s animator drives a gentle breathing scale. The effect is started and
 * stopped with window attach and detach. Pressing shrinks the view and clicking pauses the effect.
 */
package com.solrato.renrolor.moon.soul

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.view.View
import app.soul.ShimmerEffect
import kotlin.math.sin

@SuppressLint("ViewConstructor")
class NextButton(context: Context, label: String) : View(context) {

    private val density = resources.displayMetrics.density
    private val scaledDensity = resources.displayMetrics.scaledDensity

    /**
     * Changing the label re-measures as well as redraws, because onMeasure takes the width from
     * the label text.
     */
    var label: String = label
        set(value) { field = value; requestLayout(); invalidate() }

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFECE4D2.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF161A2B.toInt()
        textSize = 16f * scaledDensity
        letterSpacing = 0.06f
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = 0xFF161A2B.toInt()
    }
    private val arrowPath = Path()
    private val textBounds = Rect()
    private val effect = ShimmerEffect(this)

    init {
        isClickable = true
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // The shadow has a 12dp blur and a 4dp downward offset; older hardware-accelerated
        // renderers do not draw shadow layers on shapes, so the software layer is set above.
        bgPaint.setShadowLayer(24f * density / 2, 0f, 4 * density, 0x2EECE4D2)
    }

    private var pulse = 0f
    private var animator: ValueAnimator? = null

    /**
     * Maps the 0..1 loop value through one sine period to a scale of 1 ± 0.025, e.g. 0.25 gives
     * 1.025 and 0.75 gives 0.975. It is skipped while pressed so the 0.98 press scale holds, and
     * after release the next frame overwrites that scale.
     */
    private fun pulse(button: NextButton, animator: ValueAnimator) {
        button.pulse = animator.animatedValue as Float
        if (!button.isPressed) {
            val scale = 1f + sin(button.pulse * 2 * kotlin.math.PI).toFloat() * 0.025f
            button.scaleX = scale
            button.scaleY = scale
        }
    }

    private val arrowW get() = 14f * density
    private val gap get() = 8f * density
    private val margin get() = (24f * density) / 2

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val anim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2600
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { pulse(this@NextButton, it) }
        }
        anim.start()
        animator = anim
        effect.start()
    }

    /**
     * onAttachedToWindow creates a new animator each time, so cancelling here stops an old one
     * from updating this view after a detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        effect.stop()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) effect.markStart()
    }

    /**
     * Ignores the parent's specs: width is the label, an 8dp gap, a 14dp arrow, 56dp padding and
     * two 12dp margins; height is 50dp plus 24dp. At density 2 with a 100px label that is 304 ×
     * 148 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textW = textPaint.measureText(label)
        val contentW = textW + gap + arrowW
        val w = (contentW + 56f * density + 2 * margin).toInt()
        val h = (50f * density + 2 * margin).toInt()
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        val cx = margin
        val cy = margin
        // The radius is half the body height, so both ends are fully round.
        val radius = (height - 2 * margin) / 2f
        val rect = RectF(
            cx, cy,
            width - cx,
            height - cy
        )

        // Glow halo
        effect.drawGlow(canvas, rect)

        // Body
        bgPaint.color = if (isPressed) 0xFFDCD3BF.toInt() else 0xFFECE4D2.toInt()
        canvas.drawRoundRect(rect, radius, radius, bgPaint)

        // Sweep
        effect.drawSweep(canvas, rect)

        // Text + arrow centered
        textPaint.getTextBounds("月", 0, 1, textBounds)
        val textW = textPaint.measureText(label)
        val totalW = textW + gap + arrowW
        val startX = (width - totalW) / 2f
        val baseline = height / 2f - (textBounds.top + textBounds.bottom) / 2f
        canvas.drawText(label, startX, baseline, textPaint)

        val ax = startX + textW + gap + effect.pulseAlpha
        val ay = height / 2f
        val aw = arrowW
        val ah = 5f * density
        // Builds a 14dp shaft ending at the tip, plus two 5dp diagonal strokes running back from
        // the tip to form the head.
        arrowPath.reset()
        arrowPath.moveTo(ax.toFloat(), ay.toFloat())
        arrowPath.lineTo((ax + aw).toFloat(), ay.toFloat())
        arrowPath.moveTo(ax + aw - ah, ay - ah)
        arrowPath.lineTo((ax + aw).toFloat(), ay.toFloat())
        arrowPath.lineTo(ax + aw - ah, ay + ah)
        canvas.drawPath(arrowPath, arrowPaint)
    }

    /**
     * Only shrinks on press; the release is left to the pulse listener, which rewrites the scale
     * on its next frame.
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        if (pressed) {
            scaleX = 0.98f; scaleY = 0.98f
        }
        invalidate()
    }

    override fun performClick(): Boolean {
        effect.paused = true
        return super.performClick()
    }
}
