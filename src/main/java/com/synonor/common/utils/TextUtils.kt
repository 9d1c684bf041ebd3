/*
 * Extension functions that colour a TextView's text with a linear gradient by setting a shader on
 * its paint, or remove it. Both apply functions need the view's size. If the view is not yet laid
 * out or has a layout pending, they defer the work to a one-shot layout listener; otherwise they
 * build the shader immediately. clearGradient drops the shader, so the plain text colour returns.
 */
package com.synonor.common.utils

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * 按角度应用线性渐变色到 TextView
 */
fun AppCompatTextView.applyLinearGradient(
    startColor: Int,
    endColor: Int,
    angleDegrees: Float = 0f,
    position: FloatArray = floatArrayOf(0f, 1f)
) {
    // Before layout, width and height are 0 and the gradient line would collapse to a point, so
    // the work waits for the next layout.
    if (!isLaidOut || isLayoutRequested) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed first so later layout changes do not rebuild the shader; the gradient
                // keeps the size from this first layout.
                view?.removeOnLayoutChangeListener(this)
                // width and height resolve to the TextView's own properties, not the listener's
                // parameters.
                val width = width.toFloat()
                val height = height.toFloat()
                val angleRadians = Math.toRadians(angleDegrees.toDouble())
                // Each axis is scaled separately. At 0°, end is (width, 0), left to right. At 90°,
                // end is about (0, height), top to bottom. At 180°, endX is -width. At 45°, the
                // line runs from corner to corner rather than at a true 45°.
                val endX = (width * Math.cos(angleRadians)).toFloat()
                val endY = (height * Math.sin(angleRadians)).toFloat()
                // A negative component moves the start to the far edge. At 180° the line then runs
                // from x = width to 0, right to left inside the view.
                val startX = if (endX < 0f) width else 0f
                val startY = if (endY < 0f) height else 0f

                // position must hold as many entries as the two colours, or LinearGradient throws.
                // CLAMP extends the end colours beyond the line.
                val gradient = LinearGradient(
                    startX, startY, startX + endX, startY + endY,
                    intArrayOf(startColor, endColor),
                    position,
                    Shader.TileMode.CLAMP
                )
                paint.shader = gradient
                invalidate()
            }
        })
    } else {
        // Same computation as the deferred path, used when the current size is already valid.
        val width = width.toFloat()
        val height = height.toFloat()
        val angleRadians = Math.toRadians(angleDegrees.toDouble())
        val endX = (width * Math.cos(angleRadians)).toFloat()
        val endY = (height * Math.sin(angleRadians)).toFloat()
        val startX = if (endX < 0f) width else 0f
        val startY = if (endY < 0f) height else 0f

        val gradient = LinearGradient(
            startX, startY, startX + endX, startY + endY,
            intArrayOf(startColor, endColor),
            position,
            Shader.TileMode.CLAMP
        )
        paint.shader = gradient
        invalidate()
    }
}

/**
 * 应用垂直渐变色到 TextView
 */
fun AppCompatTextView.applyVerticalGradient(
    startColor: Int,
    endColor: Int,
    position: FloatArray = floatArrayOf(0f, 1f)
) {
    if (!isLaidOut || isLayoutRequested) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View?, left: Int, top: Int, right: Int,
                bottom: Int, oldLeft: Int, oldTop: Int,
                oldRight: Int, oldBottom: Int
            ) {
                view?.removeOnLayoutChangeListener(this)
                // The line runs from the top edge to the full height; x stays 0, so the colour
                // changes only vertically.
                val gradient = LinearGradient(
                    0f, 0f, 0f, height.toFloat(),
                    intArrayOf(startColor, endColor),
                    position,
                    Shader.TileMode.CLAMP
                )
                paint.shader = gradient
                invalidate()
            }
        })
    } else {
        val gradient = LinearGradient(
            0f, 0f, 0f, height.toFloat(),
            intArrayOf(startColor, endColor),
            position,
            Shader.TileMode.CLAMP
        )
        paint.shader = gradient
        invalidate()
    }
}

/**
 * 清除漸變效果
 */
fun AppCompatTextView.clearGradient() {
    // With no shader, the paint draws with its plain text colour again.
    paint.shader = null
    invalidate()
}
