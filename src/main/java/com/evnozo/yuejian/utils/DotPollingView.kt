/*
 * Draws a centered row of dotCount dots and animates one of them at a time, redrawing itself every
 * frame. Each onDraw step grows the active dot's radius by pulseSpeed and raises fadeAlpha until
 * the radius reaches travelDistance - dotRadius. It then shrinks both back, and once the radius
 * reaches zero the highlight moves to the next dot, wrapping to the first. Colors, sizes, count
 * and speed are read from styled attributes once at construction; the paints are set up from them
 * right after, and only their alpha changes while drawing. onMeasure sizes the view so the largest
 * pulse fits.
 */
package com.evnozo.yuejian.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evnozo.yuejian.AppResources
import kotlin.math.min

class DotPollingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val secondaryColor: Int
    private val primaryColor: Int
    private val dotRadius: Int
    private val travelDistance: Int
    private val dotSpacing: Int

    private var dotCount: Int = 3

    /**
     * Extra radius added to the active dot, kept between 0 and travelDistance - dotRadius by the
     * phase switch at the end of onDraw.
     */
    private var radiusPulse = 0f
    private val pulseSpeed: Float

    private var activeIndex: Int = 0
    /**
     * Amount subtracted from 255 for the active dot's alpha, stepped by 12 per frame and clamped
     * to 0..maxAlpha, so the active dot never drops below alpha 35.
     */
    private var fadeAlpha: Int = 0
    private val maxAlpha = 220

    private var activePaint = Paint()
    private var inactivePaint = Paint()

    /**
     * The two phase markers are only compared for equality: forward grows the pulse, backward
     * shrinks it.
     */
    private val stateForward = 0x101
    private val stateBackward = 0x102
    private var state = stateForward

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            AppResources.styleable.DotPollingView,
            defStyle,
            0
        )
        // attribute indices within the DotPollingView styleable
        secondaryColor = array.getColor(
            0,
            ContextCompat.getColor(context, AppResources.color.colorPrimary)
        )
        primaryColor = array.getColor(
            4,
            ContextCompat.getColor(context, AppResources.color.colorAccent)
        )
        dotRadius = array.getDimensionPixelSize(
            3,
            context.dpToPx(3f)
        )
        travelDistance = array.getDimensionPixelSize(
            2,
            context.dpToPx(5f)
        )
        dotSpacing = array.getDimensionPixelSize(
            6,
            context.dpToPx(6f)
        )
        dotCount = array.getInteger(1, 3)
        pulseSpeed = array.getFloat(5, 0.3f)
        array.recycle()
        initPaints()
    }

    /**
     * Rounds half up: 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, truncated to 8 px.
     */
    private fun Context.dpToPx(dp: Float): Int =
        (dp * resources.displayMetrics.density + 0.5f).toInt()

    private fun initPaints() {
        radiusPulse = 0f

        activePaint.color = primaryColor
        activePaint.isAntiAlias = true
        activePaint.style = Paint.Style.FILL

        inactivePaint.color = secondaryColor
        inactivePaint.isAntiAlias = true
        inactivePaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        inactivePaint.alpha = 255
        activePaint.alpha = 255
        // Radius and fade advance before drawing, so the frame that crosses the peak or zero is
        // drawn once before the phase check below clamps it.
        if(state == stateForward) {
            radiusPulse += pulseSpeed
            fadeAlpha += 12
        } else {
            radiusPulse -= pulseSpeed
            fadeAlpha -= 12
        }
        if(fadeAlpha < 0) {
            fadeAlpha = 0
        } else {
            if(fadeAlpha > maxAlpha) {
                fadeAlpha = maxAlpha
            }
        }

        val width = width / 2
        // Center x of the first dot is half the width, minus half the row length, plus one radius.
        // With 3 dots of radius 9, spacing 18 and width 200, the row is 54 + 36 = 90 px, so startX
        // = 100 - 45 + 9 = 64.
        val startX = width - (dotCount * dotRadius * 2 + (dotCount - 1) * dotSpacing) / 2 + dotRadius
        val centerY = (height / 2).toFloat()
        for (i in 0 until dotCount) { 
            if(activeIndex == i) {
                activePaint.alpha = 255 - fadeAlpha
                canvas.drawCircle((startX + (activeIndex * (dotRadius * 2 + dotSpacing))).toFloat(), centerY, dotRadius + radiusPulse, activePaint)
                continue
            }
            // The dot two positions before the active one is drawn with the same fade; for
            // activeIndex 1 that position is -1, so no dot matches and the others stay opaque.
            if(activeIndex >= 1 && activeIndex - 2 == i) {
                inactivePaint.alpha = 255 - fadeAlpha
                canvas.drawCircle((startX + ((activeIndex - 2) * (dotRadius * 2 + dotSpacing))).toFloat(), centerY, dotRadius.toFloat(), inactivePaint)
            } else {
                inactivePaint.alpha = 255
                canvas.drawCircle((startX + (i * (dotRadius * 2 + dotSpacing))).toFloat(), centerY, dotRadius.toFloat(), inactivePaint)
            }
        }

        // With travelDistance 15 and dotRadius 9 the pulse peaks at 6 px; at pulseSpeed 0.3 that
        // takes about 20 frames, by which time fadeAlpha has been clamped at 220.
        if(radiusPulse >= travelDistance - dotRadius && state == stateForward) {
            radiusPulse = (travelDistance - dotRadius).toFloat()
            state = stateBackward
        } else {
            if(radiusPulse <= 0f && state == stateBackward) {
                state = stateForward
                radiusPulse = 0f
                // Moving to the next dot resets fadeAlpha, so the newly active dot starts near
                // full opacity.
                activeIndex = if(activeIndex == dotCount - 1) 0 else activeIndex + 1
                fadeAlpha = 0
            }
        }

        // Requesting another draw from inside onDraw keeps the animation running for as long as
        // the view is drawn.
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val w = if(widthMode == MeasureSpec.EXACTLY) {
            widthSize
        } else {
            // Preferred width is the row plus the largest pulse on both ends, since the first and
            // last dots can grow travelDistance - dotRadius past the row.
            dotCount * dotRadius * 2 + (dotCount - 1) * dotSpacing + (travelDistance - dotRadius) * 2
        }
        val h = if(heightMode == MeasureSpec.EXACTLY) {
            heightSize
        } else {
            // The active dot's largest radius is dotRadius + (travelDistance - dotRadius) =
            // travelDistance, so twice that fits its full diameter.
            travelDistance * 2
        }
        setMeasuredDimension(
            if(widthMode == MeasureSpec.AT_MOST) min(w, widthSize) else w,
            if(heightMode == MeasureSpec.AT_MOST) min(h, heightSize) else h
        )
    }
}
