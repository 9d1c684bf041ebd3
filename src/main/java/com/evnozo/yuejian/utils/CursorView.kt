/*
 * Draws a vertical cursor line down the view's centre and blinks it by flipping cursorVisible from
 * a runnable that reposts itself. The loop starts in init, restarts on attach and stops on detach.
 * setBlinkDuration and setCursorColor change timing and colour while it runs.
 */
package com.evnozo.yuejian.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evnozo.yuejian.R
import res.ResourceUtils

class CursorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ResourceUtils.getColor(context, R.color.bg_8)
        strokeWidth = 8f  // 设置光标的宽度

    }
    private var cursorVisible = true  // 控制光标是否可见
    private var blinkDuration = 500L


    /**
     * Reposts itself, so it toggles every blinkDuration (500 ms unless set) until removed.
     */
    private val blinkRunnable = object : Runnable {
        // With the default 500 ms the line shows for 500 ms and hides for 500 ms, one full blink
        // per second.
        override fun run() {
            cursorVisible = !cursorVisible  // 切换光标可见性
            invalidate()  // 请求重绘视图
            postDelayed(this, blinkDuration)  // 间隔后再次运行
        }
    }

    init {
        post(blinkRunnable)  // 开始闪烁循环
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps a single loop alive, since the post from init may still be queued.
        removeCallbacks(blinkRunnable)
        post(blinkRunnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Re-attaching restarts blinking in onAttachedToWindow.
        removeCallbacks(blinkRunnable)  // 移除回调以避免内存泄漏
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (cursorVisible) {
            // 绘制光标（这里绘制的是一个垂直的直线，可以根据实际需求改变样式）
            canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), paint)
        }
    }

    /**
     * 设置光标闪烁的间隔时长
     */
    fun setBlinkDuration(duration: Long) {
        // All following toggles use duration.
        blinkDuration = duration
        removeCallbacks(blinkRunnable)
        // Restarting with a delay of duration puts the next toggle one new interval from now
        // instead of on the old schedule.
        postDelayed(blinkRunnable, duration)
    }

    /**
     * 设置光标颜色
     */
    fun setCursorColor(color: Int) {
        paint.color = color
        invalidate() // 重新绘制视图
    }
}
