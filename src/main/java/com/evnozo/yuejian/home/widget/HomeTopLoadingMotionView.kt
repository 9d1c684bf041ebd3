package com.evnozo.yuejian.home.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.sin

/**
 * The loading motion at the top of the home day-luck card: three dots that swell in turn while
 * the fortune loads. [start] begins it once, [stop] pauses it, [resume] goes on, [release] ends it.
 */
class HomeTopLoadingMotionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFB39DDB.toInt() }
    private var phase = 0f
    private var animator: ValueAnimator? = null

    fun start() {
        if (animator != null) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1200L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                phase = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun resume() {
        animator?.resume()
    }

    fun stop() {
        animator?.pause()
    }

    fun release() {
        animator?.cancel()
        animator = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (48 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 6f
        val cy = height / 2f
        for (i in 0 until 3) {
            // Each dot lags the one before it by a third of the cycle.
            val swell = 0.5f + 0.5f * sin(((phase - i / 3f) * 2 * Math.PI).toFloat())
            canvas.drawCircle(width / 2f + (i - 1) * radius * 3, cy, radius * (0.5f + 0.5f * swell), paint)
        }
    }
}
