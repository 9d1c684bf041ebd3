/*
 * Draws a white dashed quadratic curve from the top-left to the bottom-right corner, with its bend
 * pulled toward the left edge.
 */
package com.evnozo.yuejian.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class CurvedDottedLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f
        // Dashes of 10 px with 5 px gaps, on a 2 px stroke.
        pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        isAntiAlias = true
    }

    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()  // 重置路径以便重新绘制
        //控制点 (0, height * 0.6f) 的选择：==> 这个控制点的 Y 坐标是 height * 0.6f，
        // 意味着它位于 View 高度的 60% 位置，这会影响弧线的弯曲程度。当控制点的 Y 坐标较低时，弧线会向下弯曲得更明显，形成更大的弧线。
        path.moveTo(0f,0f)  // 起点在左上角
        // For a 100 by 50 view the control point is (0, 30) and the end is (100, 50), so the curve
        // leaves the corner heading straight down and sweeps right near the bottom.
        path.quadTo(
            0f,height * 0.6f,
            width.toFloat(),
            height.toFloat()
        ) // 终点在右下角
        canvas.drawPath(path, paint)  // 绘制虚线弧线
    }
}
