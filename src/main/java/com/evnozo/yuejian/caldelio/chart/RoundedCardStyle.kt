/*
 * Styles a view as a rounded card: a 20dp round-rect background with a three-stop dark gradient,
 * rebuilt by the shader factory on each resize, a faint 1dp outline drawn as foreground on the
 * same radius, and content clipped to the outline.
 */
package com.evnozo.yuejian.caldelio.chart

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View

import kotlin.math.cos
import kotlin.math.sin

fun View.applyCardStyle() {
    val radius = dp(20).toFloat()
        val shape = RoundRectShape(FloatArray(8) { radius }, null, null)
    val background = ShapeDrawable(shape).apply {
        setShaderFactory(object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                // The angle runs clockwise from straight up, so 152 degrees gives direction (0.47,
                // 0.88): mostly down, slightly right.
                val angle = Math.toRadians(152.0)
                val directionX = sin(angle).toFloat()
                val directionY = -cos(angle).toFloat()
                // travel is half the box's extent along that direction, so the gradient spans
                // corner to corner; 300x200 gives (141 + 177) / 2 ≈ 159px each side of the centre.
                val travel = (width * directionX + height * directionY).coerceAtLeast(1f) / 2f
                val centerX = width / 2f
                val centerY = height / 2f
                return LinearGradient(
                    centerX - travel * directionX,
                    centerY - travel * directionY,
                    centerX + travel * directionX,
                    centerY + travel * directionY,
                    intArrayOf(0xFF1F1C2C.toInt(), 0xFF171522.toInt(), 0xFF12111A.toInt()),
                    floatArrayOf(0f, 0.52f, 1f),
                    Shader.TileMode.CLAMP,
                )
            }
        })
    }
    this.background = background
    foreground = GradientDrawable().apply {
        cornerRadius = radius
        setColor(android.graphics.Color.TRANSPARENT)
        setStroke(dp(1), 0x17F5F5F5)
    }
    clipToOutline = true
}
