/*
 * Draws a smooth hump: two cubic curves rise from the bottom-left corner to the centre at half
 * height and fall back to the bottom-right corner, drawn with a thin gradient stroke. A thicker
 * line runs along the bottom edge. Paints and paths are created once in init. The shaders depend
 * on the view's height, so they are rebuilt in onSizeChanged. The paths are cleared and rebuilt on
 * every draw.
 */
package com.evnozo.yuejian.utils

import app.common.util.DensityUtils

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.evnozo.yuejian.R

import res.ResourceUtils

class ArrowCustomView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val thinPaint: Paint
    private val thickPaint: Paint
    private val curvePath: Path
    private val linePath: Path
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()

        // The paths are reused between frames, so without a reset the segments would pile up on
        // each draw.
        curvePath.reset()
        linePath.reset()

        // 绘制曲线
        curvePath.moveTo(0f, height)
        // For a 200x40 view, this goes from (0,40) to (100,20) with control points (25,40) and
        // (50,20).
        curvePath.cubicTo(
            width * 0.125f,
            height,  // 第一控制点
            width * 0.25f,
            height * 0.5f,  // 第二控制点
            width * 0.5f,
            height * 0.5f  // 终点
        )

        curvePath.moveTo(width * 0.5f, height * 0.5f)
        // The descent starts again at the peak and ends at (200,40) in the same example.
        curvePath.cubicTo(
            width * 0.75f,
            height * 0.5f,  // 第一控制点
            width * 0.825f,
            height,  // 第二控制点
            width,
            height  // 终点
        )

        canvas.drawPath(curvePath, thinPaint)
        // 绘制底部线条
        linePath.moveTo(width - 4.5f, height)
        linePath.lineTo(4.5f, height)

        canvas.drawPath(linePath, thickPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 应用渐变色
        thinPaint.shader = LinearGradient(
            0f, 0f, 0f, getHeight().toFloat(),
            ResourceUtils.getColor(context, R.color._C6DFF4),  // 渐变开始
            ResourceUtils.getColor(context, R.color.white_100p), Shader.TileMode.CLAMP
        )
        // Both stops use the same colour, so the thick line looks solid.
        thickPaint.shader = LinearGradient(
            0f, 0f, 0f, getHeight().toFloat(),
            ResourceUtils.getColor(context, R.color._E87F1C) , // 渐变开始色
            ResourceUtils.getColor(context, R.color._E87F1C) , // 渐变结束色
            Shader.TileMode.CLAMP // 渐变模式
        )
    }

    init {
        thinPaint = Paint() // 初始化细线画笔
        // Stroke widths are set in dp, 1 for the curve and 2 for the bottom line, and converted to
        // pixels.
        thinPaint.setStrokeWidth(DensityUtils.dpToPxFloat(1f))
        thinPaint.setAntiAlias(true)
        thinPaint.setStyle(Paint.Style.STROKE)
        thickPaint = Paint() // 初始化粗线画笔
        thickPaint.setStrokeWidth(DensityUtils.dpToPxFloat(2f))
        thickPaint.setAntiAlias(true)
        thickPaint.setStyle(Paint.Style.STROKE)
        curvePath = Path()
        linePath = Path()
    }
}
