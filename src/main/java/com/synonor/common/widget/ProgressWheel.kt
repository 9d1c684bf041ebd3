/*
 * Draws an endless spinner: a full rim circle with a 100-degree arc that turns around it. The init
 * block reads the styled attributes once into the two paints and the size and speed fields.
 * onMeasure asks for one diameter plus the bar stroke, onSizeChanged fixes the square the circle
 * is drawn in, and onDraw moves the arc by the time since the last frame and asks for another
 * frame while the view is shown.
 */
package com.synonor.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.synonor.common.R

/**
 * A spinning progress wheel: a rim circle (matProg_rimColor, matProg_rimWidth) and an arc
 * (matProg_barColor, matProg_barWidth) turning at matProg_spinSpeed turns a second. The wheel has
 * matProg_circleRadius, or fills the view with matProg_fillRadius.
 */
class ProgressWheel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
    private val rimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    /**
     * Default radius of 28dp; at density 2 this is 56px.
     */
    private var circleRadius = 28 * density
    private var fillRadius = false
    /**
     * Measured in turns per second, so 230/360 is 230 degrees a second.
     */
    private var spinSpeed = 230f / 360f
    private val bounds = RectF()
    /**
     * 0 means no frame has been drawn yet, so the first frame does not move the arc.
     */
    private var lastTime = 0L
    private var angle = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel, defStyleAttr, 0)
        barPaint.color = a.getColor(R.styleable.ProgressWheel_matProg_barColor, 0xAA000000.toInt())
        barPaint.strokeWidth = a.getDimension(R.styleable.ProgressWheel_matProg_barWidth, 4 * density)
        rimPaint.color = a.getColor(R.styleable.ProgressWheel_matProg_rimColor, Color.TRANSPARENT)
        rimPaint.strokeWidth = a.getDimension(R.styleable.ProgressWheel_matProg_rimWidth, 4 * density)
        circleRadius = a.getDimension(R.styleable.ProgressWheel_matProg_circleRadius, circleRadius)
        fillRadius = a.getBoolean(R.styleable.ProgressWheel_matProg_fillRadius, false)
        spinSpeed = a.getFloat(R.styleable.ProgressWheel_matProg_spinSpeed, spinSpeed)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The arc's stroke straddles the circle, so half a stroke on each side is added. For
        // example, radius 56px and stroke 8px give 120px plus padding, and resolveSize then
        // applies the parent's limits.
        val wanted = (2 * circleRadius + barPaint.strokeWidth).toInt() + paddingLeft + paddingRight
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(wanted, heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Half of the wider stroke is taken off the radius so the stroke centred on the circle
        // stays inside the view.
        val stroke = maxOf(barPaint.strokeWidth, rimPaint.strokeWidth) / 2
        // In fill mode the circle fills the smaller padded side. Otherwise circleRadius is capped
        // so the circle fits: with w=100, h=80 and stroke 4, min(56, 40-4) gives 36.
        val radius = if (fillRadius) minOf(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom) / 2f - stroke
            else minOf(circleRadius, minOf(w, h) / 2f - stroke)
        bounds.set(w / 2f - radius, h / 2f - radius, w / 2f + radius, h / 2f + radius)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawArc(bounds, 0f, 360f, false, rimPaint)
        val now = SystemClock.uptimeMillis()
        // Degrees moved are milliseconds × turns per second × 360 / 1000. For example, 16ms at
        // 230/360 moves the arc 3.68 degrees, and % 360 keeps the angle under one turn.
        if (lastTime != 0L) angle = (angle + (now - lastTime) * spinSpeed * 360f / 1000f) % 360f
        lastTime = now
        // drawArc measures 0 degrees from 3 o'clock, so subtracting 90 makes angle 0 start at 12
        // o'clock.
        canvas.drawArc(bounds, angle - 90f, 100f, false, barPaint)
        if (isShown) postInvalidateOnAnimation()
    }
}
