/*
 * Draws a share glyph: an open tray with an upward arrow. The glyph is built as three subpaths in
 * one reused path and stroked once per frame with a round-joined paint that carries the
 * ShadowPainter glow. The paint's alpha is set back to 70% before each draw, and pressing halves
 * the whole view's opacity.
 */
package com.solrato.renrolor.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View

import app.renrolor.ShadowPainter

/** 分享图标 - 细线托盘 + 向上箭头 */
@SuppressLint("ViewConstructor")
class ShareIcon(context: Context) : View(context) {

    private val density = resources.displayMetrics.density

    // 笔触：暖白 #EDEAF3 @ 70% (1.5dp) + 阴影光晕
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = 0xFFEDEAF3.toInt()
    }.also { ShadowPainter.applyShadow(it, density) }

    private val path = Path()

    init {
        isClickable = true
        contentDescription = "分享"
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // Every coordinate is a multiple of s. At density 2, s is 15px, so the tray's sides sit
        // 12.75px either side of centre and its bottom sits 15px below centre.
        val s = 7.5f * density // 图标半边(px) ~7.5dp

        path.reset()
        // 托盘 U 形（开口上）：左竖 → 底边 → 右竖
        path.moveTo(cx - 0.45f * s, cy - 0.25f * s)
        path.lineTo(cx - 0.85f * s, cy - 0.25f * s)
        path.lineTo(cx - 0.85f * s, cy + 1f * s)
        path.lineTo(cx + 0.85f * s, cy + 1f * s)
        path.lineTo(cx + 0.85f * s, cy - 0.25f * s)
        path.lineTo(cx + 0.45f * s, cy - 0.25f * s)
        // 箭杆起点（托盘内）
        path.moveTo(cx, cy + 0.35f * s)
        // 垂直箭杆：托盘中心 → 顶
        path.lineTo(cx, cy - 1.15f * s)
        // 箭头倒 V
        path.moveTo(cx - 0.4f * s, cy - 0.75f * s)
        path.lineTo(cx, cy - 1.15f * s)
        path.lineTo(cx + 0.4f * s, cy - 0.75f * s)
        // This is set on every draw because alpha is held in the paint itself. 0.7 × 255 truncates
        // to 178.
        paint.alpha = (0.7f * 255).toInt()
        canvas.drawPath(path, paint)
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        alpha = if (pressed) 0.5f else 1.0f
    }
}
