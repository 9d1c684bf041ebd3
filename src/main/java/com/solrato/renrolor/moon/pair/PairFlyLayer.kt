package com.solrato.renrolor.moon.pair

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.View

// 单独绘制飞行中月亮的一层,本身不可点击
@SuppressLint("ViewConstructor")
class PairFlyLayer(
    context: Context,
    private val stage: PairStageView,
) : View(context) {
    var moonA = 0f
    var glowA = 0f
    private var cx = 0f
    private var cy = 0f
    private var r = 0f

    init { isClickable = false }

    /**
     * Stores the frame's position and alphas and redraws, with no clamping.
     */
    fun update(cx: Float, cy: Float, r: Float, moonA: Float, glowA: Float) {
        this.cx = cx; this.cy = cy; this.r = r; this.moonA = moonA; this.glowA = glowA
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Skips nearly invisible or zero-radius frames. Glow is scaled by moon alpha so it fades
        // with the moon.
        if (moonA <= .003f || r <= 0f) return
        stage.drawMoonPair(canvas, cx, cy, r, moonA, glowA * moonA)
    }
}
