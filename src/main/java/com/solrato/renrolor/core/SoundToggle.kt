/*
 * Draws a speaker icon whose on/off state lives in SoundEngine, not in the view. Each click flips
 * SoundEngine's enabled flag and invalidates, and onDraw reads isSoundEnabled() to draw either two
 * sound-wave arcs or a cross. One paint serves both the filled speaker body and the stroked marks,
 * so its style is switched between them on every draw. setTint recolours that paint, turning the
 * shared default warm white into this icon's own softer white.
 */
package com.solrato.renrolor.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View

import app.renrolor.SoundEngine

/** 声音开关图标 - 开=扬声器+声波线 / 关=扬声器+叉号 */
@SuppressLint("ViewConstructor")
class SoundToggle(context: Context) : View(context) {

    private val density = resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xD9FFFFFF.toInt() // 白色 ~85%
        strokeWidth = 1.4f * density
        strokeCap = Paint.Cap.ROUND
    }
    private val path = Path()
    private val bounds = RectF()

    init {
        setOnClickListener {
            SoundEngine.setSoundEnabled(context, !SoundEngine.isSoundEnabled())
            invalidate()
        }
        contentDescription = "声音开关"
    }

    override fun onDraw(canvas: Canvas) {
        // The centre is shifted 3dp left so the speaker body and the marks to its right sit
        // roughly centred as a group.
        val cx = width / 2f - 3f * density
        val cy = height / 2f
        paint.style = Paint.Style.FILL
        // 喇叭体
        path.reset()
        path.moveTo(cx - 6 * density, cy - 3 * density)
        path.lineTo(cx - 3 * density, cy - 3 * density)
        path.lineTo(cx + 1.5f * density, cy - 7 * density)
        path.lineTo(cx + 1.5f * density, cy + 7 * density)
        path.lineTo(cx - 3 * density, cy + 3 * density)
        path.lineTo(cx - 6 * density, cy + 3 * density)
        path.close()
        canvas.drawPath(path, paint)

        // The style must switch back to STROKE here, or the arcs and cross lines would be drawn
        // with the FILL style set above.
        paint.style = Paint.Style.STROKE
        if (SoundEngine.isSoundEnabled()) {
            // 声波线（两段弧）
            for (i in 0 until 2) {
                val radius = (4.5f + i * 3.5f) * density
                // Both arcs are centred on the speaker's front edge (cx + 1.5dp) and sweep from
                // -45° to +45°, so they open to the right. Their radii are 4.5dp and 8dp.
                bounds.set(cx + 1.5f * density - radius, cy - radius, cx + 1.5f * density + radius, cy + radius)
                canvas.drawArc(bounds, -45f, 90f, false, paint)
            }
        } else {
            // 叉号（静音态）
            val r = 3.5f * density
            val x1 = cx + 5 * density
            val x2 = cx + 11 * density
            canvas.drawLine(x1, cy - r, x2, cy + r, paint)
            canvas.drawLine(x2, cy - r, x1, cy + r, paint)
        }
    }

    fun setTint(color: Int) {
        // 默认暖白 0xFFEDEAF3 换成本图标默认的淡白；其余颜色直接着色
        val tint = if (color == 0xFFEDEAF3.toInt()) {
            0xD9FFFFFF.toInt()
        } else {
            color
        }
        // Only an actual colour change triggers a redraw.
        if (paint.color != tint) {
            paint.color = tint
            invalidate()
        }
    }
}
