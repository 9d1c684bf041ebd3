/*
 * Animates text as a wave. startWave wraps every character in its own WaveSpan and gives each one
 * a repeating ValueAnimator, with start times staggered by character index. Each animator frame
 * writes a vertical offset and an alpha into its span and invalidates the view, and the span
 * applies them when the text is drawn. The animators list is shared by startWave, stopWave and the
 * attach/detach callbacks: they are cancelled on detach, and any that are not started are started
 * again on reattach.
 */
package com.evnozo.yuejian.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.view.animation.PathInterpolator
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.abs

open class JumpingTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    /**
     * Measures and draws with the text size passed in at creation, so the view's textSize at the
     * time startWave is called fixes every character's width.
     */
    class WaveSpan(private val textSize: Float) : ReplacementSpan() {
        private var alpha = 0xFF
        private var offsetY = 0f

        fun setAlpha(newAlpha: Int) {
            alpha = newAlpha
        }

        fun setOffsetY(offset: Float) {
            offsetY = offset
        }

        // Width is the substring's measured width truncated to Int; fm is not modified.
        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            val tempPaint = TextPaint(paint)
            tempPaint.textSize = textSize
            return tempPaint.measureText(text.subSequence(start, end).toString()).toInt()
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            // Save and restore keep the translation local to this character; a negative offsetY
            // moves it up.
            canvas.save()
            canvas.translate(x, offsetY)

            paint.textSize = textSize
            // The shared paint's alpha is restored so that drawing after this span is unaffected.
            val originalAlpha = paint.alpha
            paint.alpha = alpha
            canvas.drawText(text.subSequence(start, end).toString(), 0f, y.toFloat(), paint)
            paint.alpha = originalAlpha

            canvas.restore()
        }
    }

    private val spans = mutableListOf<WaveSpan>()
    private val animators = mutableListOf<ValueAnimator>()

    fun startWave(
        text: CharSequence,
        duration: Long = 1000L,
        delay: Long = 160L,
        offsetRange: Float = 10f,
        alphaTop: Int = 200
    ) {
        val spannable = SpannableString(text)
        spans.clear()
        animators.forEach { it.cancel() }
        animators.clear()

        var index = 0
        for (i in text.indices) {
            val span = WaveSpan(textSize)
            spans.add(span)
            spannable.setSpan(span, index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Values go 0 → -offsetRange → 0 over one cycle, so each character rises by
            // offsetRange pixels and comes back down.
            val animator = ValueAnimator.ofFloat(0f, -offsetRange, 0f).apply {
                this.duration = duration
                // Staggers the characters: with delay 160, the third character (index 2) starts
                // 320 ms after the first.
                startDelay = index * delay
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
                addUpdateListener { anim: ValueAnimator ->
                    val fraction = anim.animatedFraction
                    val value = anim.animatedValue as Float
                    span.setOffsetY(value)
                    // 0xFF*(0.8 - |fraction-0.5|*2) peaks at 204 mid-cycle and falls to -51 at the
                    // ends; with alphaTop 200 the clamp keeps alpha between 200 and 204.
                    val alphaVal = (0xFF * (0.8 - abs(fraction - 0.5f) * 2)).toInt()
                    span.setAlpha(alphaVal.coerceIn(alphaTop, 255))
                    invalidate()
                }
            }
            animators.add(animator)
            index++
        }

        setText(spannable, BufferType.SPANNABLE)
        animators.forEach(ValueAnimator::start)
    }

    fun stopWave() {
        animators.forEach(ValueAnimator::cancel)
        animators.clear()
        spans.clear()
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Animators cancelled in onDetachedFromWindow report isStarted as false, so they start
        // again here, each with its start delay.
        animators.forEach { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        animators.forEach(ValueAnimator::cancel)
        super.onDetachedFromWindow()
    }
}
