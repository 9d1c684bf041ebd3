/*
 * Draws and animates an on/off switch. The init block reads the ksw attributes over the defaults.
 * setChecked moves progress towards 0 or 1, either animated or at once. onDraw turns that one
 * progress value into two things: a track colour blended between the off and on colours, and the
 * thumb's horizontal position.
 */
package com.synonor.common.widget.view.widget.switchbutton

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.CompoundButton
import com.synonor.common.R

/**
 * An on/off switch: a rounded track (kswBackColor when off, kswTintColor when on) with a round
 * thumb (kswThumbColor) that slides across in kswAnimationDuration ms when the switch is
 * toggled.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CompoundButton(context, attrs, defStyleAttr) {

    /**
     * Converts dp to px for the margin and the 51 x 31 dp default size.
     */
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var backColor = 0xFFE3E3E3.toInt()
    private var tintColor = 0xFF6A4CFF.toInt()
    private var thumbColor = Color.WHITE
    /**
     * The gap between the thumb and the track edge, in px, which also sets the thumb radius in
     * onDraw.
     */
    private var thumbMargin = 2 * density
    private var duration = 250L
    /** 0 = thumb at the off end, 1 = at the on end. */
    private var progress = 0f
    private var animator: ValueAnimator? = null

    /**
     * Kotlin property initializers run after the CompoundButton constructor, so the defaults above
     * are in place before the attributes replace them.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton, defStyleAttr, 0)
        backColor = a.getColor(R.styleable.SwitchButton_kswBackColor, backColor)
        tintColor = a.getColor(R.styleable.SwitchButton_kswTintColor, tintColor)
        thumbColor = a.getColor(R.styleable.SwitchButton_kswThumbColor, thumbColor)
        thumbMargin = a.getDimension(R.styleable.SwitchButton_kswThumbMargin, thumbMargin)
        // A duration of 0 or less makes setChecked jump to the end state without animating.
        duration = a.getInt(R.styleable.SwitchButton_kswAnimationDuration, duration.toInt()).toLong()
        a.recycle()
        isClickable = true
        // Any checked state applied during the superclass constructor reached setChecked before
        // paint existed and returned early, so progress is synced here instead.
        progress = if (isChecked) 1f else 0f
    }

    override fun setChecked(checked: Boolean) {
        // This is read before super.setChecked, because that call updates isChecked.
        val changed = checked != isChecked
        super.setChecked(checked)
        @Suppress("SENSELESS_COMPARISON")
        if (paint == null) return // called from the CompoundButton constructor
        // A running animation is stopped first. Its partial progress then becomes the start of the
        // next animation, so a quick double toggle reverses from where the thumb is.
        animator?.cancel()
        val target = if (checked) 1f else 0f
        // Changes made while detached, and repeated sets to the same state, skip the animation and
        // snap.
        if (changed && isAttachedToWindow && duration > 0) {
            animator = ValueAnimator.ofFloat(progress, target).setDuration(duration).apply {
                addUpdateListener { progress = it.animatedValue as Float; invalidate() }
                start()
            }
        } else {
            progress = target
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize keeps 51 x 31 dp unless the parent's spec is exact or caps it lower.
        setMeasuredDimension(resolveSize((51 * density).toInt(), widthMeasureSpec), resolveSize((31 * density).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        val w = width.toFloat()
        rect.set(0f, 0f, w, h)
        paint.color = blend(backColor, tintColor, progress)
        canvas.drawRoundRect(rect, h / 2, h / 2, paint)
        // Example with h=31, w=51 and margin 2: r=13.5, and cx runs from 15.5 at progress 0 to
        // 35.5 at progress 1.
        val r = h / 2 - thumbMargin
        val cx = thumbMargin + r + (w - 2 * (thumbMargin + r)) * progress
        paint.color = thumbColor
        canvas.drawCircle(cx, h / 2, r, paint)
    }

    private fun blend(from: Int, to: Int, t: Float): Int {
        // Each 8-bit channel is interpolated linearly. For example, a channel at 0 going to 255
        // with t=0.5 gives 127.5, which truncates to 127. Masking with 0xFF keeps the
        // sign-extended alpha shift in range.
        fun ch(shift: Int) = (((from shr shift) and 0xFF) + (((to shr shift) and 0xFF) - ((from shr shift) and 0xFF)) * t).toInt() shl shift
        return ch(24) or ch(16) or ch(8) or ch(0)
    }
}
