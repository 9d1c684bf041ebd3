/*
 * Implements a vertical picker that scrolls a list of strings and snaps to whole items. A single
 * pixel offset is the shared state: drags, the Scroller animation and setIndex write it, index
 * rounds it, and onDraw lays items out around the centre from it. Crossing into a new item fires a
 * haptic tick and onChange. After a finger lift, once the animation stops, onSettle fires once.
 */
package com.solrato.renrolor.moon

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import kotlin.math.abs
import kotlin.math.roundToInt

// MARK: - Wheel picker

@SuppressLint("ViewConstructor")
class WheelPicker(
    context: Context,
    private val items: List<String>,
    private val textColor: Int = -0x8f3f0e4,
) : View(context) {
    /**
     * Item i is centred when offset equals i * itemSpacing. Drags may push it past either end.
     */
    private var offset = 0f
    private val itemSpacing: Float
    private val density = resources.displayMetrics.density
    private val scroller = Scroller(context, DecelerateInterpolator(1.4f))
    private var lastY = 0f
    private var velocityTracker: VelocityTracker? = null
    private var selectedIndex = -1

    var onChange: ((Int) -> Unit)? = null
    var onSettle: (() -> Unit)? = null
    var onTouchStart: (() -> Unit)? = null

    init {
        itemSpacing = 46f * density
    }

    /**
     * At density 2 the spacing is 92 px, so an offset of 140 gives 1.52, which rounds to item 2.
     */
    val index: Int get() = (offset / itemSpacing).roundToInt().coerceIn(0, items.size - 1)

    /**
     * Jumps without onChange or haptics, because selectedIndex is set directly.
     */
    fun setIndex(value: Int) {
        scroller.forceFinished(true)
        offset = value.coerceIn(0, items.size - 1) * itemSpacing
        selectedIndex = value
        invalidate()
    }

    private var settlePending = false

    /**
     * Fires only when the rounded index changes, so each item crossed gives one tick and one
     * callback.
     */
    private fun notifyIndexChanged() {
        val newIndex = index
        if (newIndex != selectedIndex) {
            selectedIndex = newIndex
            performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            onChange?.invoke(newIndex)
        }
    }

    /**
     * While the scroller runs, this moves offset and requests another frame. On the first call
     * after it stops, it fires onSettle if a finger lift started this animation.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.currY.toFloat()
            notifyIndexChanged()
            postInvalidateOnAnimation()
        } else if (settlePending) {
            settlePending = false
            onSettle?.invoke()
        }
    }

    private val linePaint = Paint().apply {
        color = 0x1fffffff
        strokeWidth = maxOf(1f, density * 0.6f)
    }
    private val fadePaint = Paint()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = Typeface.DEFAULT
        textAlign = Paint.Align.CENTER
        color = -0x12150d
    }
    private val textBounds = Rect()

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f
        val centerX = width / 2f

        // Selection lines
        val lineLeft = width * 0.12f; val lineRight = width * 0.88f
        canvas.drawLine(lineLeft, centerY - itemSpacing / 2, lineRight, centerY - itemSpacing / 2, linePaint)
        canvas.drawLine(lineLeft, centerY + itemSpacing / 2, lineRight, centerY + itemSpacing / 2, linePaint)

        // Items
        val firstVisible = (((offset - centerY) / itemSpacing).toInt() - 1).coerceAtLeast(0)
        val lastVisible = (((offset + centerY) / itemSpacing).toInt() + 1).coerceAtMost(items.size - 1)
        for (i in firstVisible..lastVisible) {
            val y = centerY + i * itemSpacing - offset
            val dist = abs(y - centerY) / itemSpacing
            // Text shrinks 7% and fades 30% per item of distance, floored at 60% size and 8%
            // alpha. Two items away gives 86% size and 40% alpha.
            val s = (1f - dist * 0.07f).coerceAtLeast(0.6f)
            textPaint.textSize = 18f * resources.displayMetrics.scaledDensity * s
            val a = (1f - dist * 0.3f).coerceIn(0.08f, 1f)
            textPaint.alpha = (a * 255).toInt()
            textPaint.getTextBounds("年", 0, 1, textBounds)
            // Centres each string on y using one sample glyph's bounds.
            canvas.drawText(items[i], centerX, y - (textBounds.top + textBounds.bottom) / 2f, textPaint)
        }

        // Top/bottom fade overlay
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fadePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val c = textColor
        // The gradient is opaque textColor at the top and bottom, with its alpha cleared between
        // 32% and 68% of the height, fading the outer items.
        fadePaint.shader = LinearGradient(0f, 0f, 0f, h.toFloat(),
            intArrayOf(c, c and 0x00ffffff, c and 0x00ffffff, c),
            floatArrayOf(0f, 0.32f, 0.68f, 1f),
            Shader.TileMode.CLAMP)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                // A new touch cancels the pending settle, so an interrupted animation does not
                // fire onSettle.
                settlePending = false
                lastY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
                onTouchStart?.invoke()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val totalRange = (items.size - 1) * itemSpacing
                val next = offset - (event.y - lastY)
                // Rubber band at ends
                offset = if (next < 0 || next > totalRange) offset - (event.y - lastY) * 0.35f else next
                lastY = event.y
                notifyIndexChanged()
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                settlePending = true
                // Velocity is in pixels per second. It is negated for the fling because moving the
                // finger down lowers the offset.
                velocityTracker?.computeCurrentVelocity(1000)
                val yVel = velocityTracker?.yVelocity ?: 0f
                velocityTracker?.recycle()
                velocityTracker = null
                val maxOffset = ((items.size - 1) * itemSpacing).toInt()
                var flung = false
                // A fling needs more than 300 px/s and an in-range offset. Its bounds allow one
                // item of overshoot, then its end is moved to the nearest item inside the list.
                if (abs(yVel) > 300f) {
                    if (0f <= offset && offset <= maxOffset) {
                        scroller.fling(0, offset.toInt(), 0, -yVel.toInt(), 0, 0,
                            -itemSpacing.toInt(), maxOffset + itemSpacing.toInt())
                        val target = (scroller.finalY / itemSpacing).roundToInt()
                        scroller.finalY = (target.coerceIn(0, items.size - 1) * itemSpacing).toInt()
                        flung = true
                    }
                }
                if (!flung) {
                    // Otherwise snap to the nearest item over 260 ms. From an offset of -30 this
                    // is item 0, a scroll of +30.
                    val snapIndex = (offset / itemSpacing).roundToInt().coerceIn(0, items.size - 1)
                    scroller.startScroll(0, offset.toInt(), 0,
                        (snapIndex * itemSpacing).toInt() - offset.toInt(), 260)
                }
                invalidate()
                return true
            }
        }
        return true
    }
}
