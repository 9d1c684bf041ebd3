/*
 * Draws a left-pointing chevron as a clickable back control. onDraw rebuilds one open path about
 * the view's centre and strokes it with a round-capped paint that carries the ShadowPainter glow.
 * setTint swaps the stroke colour and keeps the glow only for the default colour, and pressing
 * dims the whole view.
 */
package com.solrato.renrolor.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View

import app.renrolor.ShadowPainter

/** 返回图标 - Back Icon(左箭头) */
@SuppressLint("ViewConstructor")
class BackIcon(context: Context) : View(context) {

    private val density = resources.displayMetrics.density

    // 笔触：暖白 #EDEAF3 (1.6dp) + 阴影光晕（setTint 可替换）
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.6f * density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = 0xFFEDEAF3.toInt()
    }.also { ShadowPainter.applyShadow(it, density) }

    private val path = Path()

    init {
        isClickable = true
        contentDescription = "返回"
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // At density 2 the half-height is 14px, so the tip sits 7px left of centre and both arm
        // ends sit 7px right of it, 14px above and below.
        val arrow = 7 * density // 箭头半高(px) ~7dp

        // The path is reused on every frame, so it has to be cleared before the points are added
        // again.
        path.reset()
        // 上臂：从右上 -> 尖端
        path.moveTo(cx + arrow * 0.5f, cy - arrow)
        path.lineTo(cx - arrow * 0.5f, cy)
        path.lineTo(cx + arrow * 0.5f, cy + arrow)
        canvas.drawPath(path, paint)
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        alpha = if (pressed) 0.5f else 1.0f
    }

    /**
     * 着色 - 替换笔触色：color 为默认暖白 0xFFEDEAF3 时恢复光晕阴影层，否则关光晕
     */
    fun setTint(color: Int) {
        // Returning early on an unchanged colour skips the shadow update and the redraw.
        if (paint.color == color) return
        paint.color = color
        if (color == 0xFFEDEAF3.toInt()) {
            ShadowPainter.applyShadow(paint, density)
        } else {
            paint.clearShadowLayer()
        }
        invalidate()
    }
}
