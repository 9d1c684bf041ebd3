/*
 * Draws a dashed divider across the middle of the view, horizontal or vertical. Dash, gap, stroke
 * width, colour and orientation are read once from DividerView attributes. Colour comes from the
 * paint colour or, once setGradientColors is called, from a LinearGradient rebuilt on each draw
 * along the line. setBgColor switches back to a plain colour.
 */
package com.evnozo.yuejian.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.evnozo.yuejian.R

/**
 * 分割线
 */
class DividerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val paint: Paint

    // 渐变颜色数组
    private var gradientColors: IntArray? = null

    private var orientation = defaultOrientation

    /**
     * These are shared mutable values: onDraw compares orientation with defaultOrientation at draw
     * time, so changing it alters how every instance draws, not only new ones.
     */
    companion object {
        /**
         * 垂直
         */
        var defaultMode: Int = 1

        /**
         * 水平
         */
        var defaultOrientation: Int = 0
    }

    init {
        // 1. 获取自定义属性
        val typedArray =
            context.getTheme().obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0)
        val lineWidth: Int
        val firstWidth: Int
        val secondWidth: Int
        val lineColor: Int

        try {
            // Attributes are read by index into the DividerView styleable, so indices 0 to 4 must
            // match its declaration order; they become dash length, gap, stroke width, colour and
            // orientation.
            lineWidth = typedArray.getDimensionPixelSize(0, 5) // 默认线段长度为5px
            firstWidth = typedArray.getDimensionPixelSize(1, 5) // 默认空白长度为5px
            secondWidth = typedArray.getDimensionPixelSize(2, 3) // 默认线宽为3px
            lineColor = typedArray.getColor(3, Color.BLACK) // 默认颜色为黑色
            orientation = typedArray.getInt(4, defaultOrientation) //默认水平方向
        } finally {
            typedArray.recycle() // 释放TypedArray
        }

        // 2. 创建Paint对象并设置属性
        this.paint = Paint().apply {
            this.isAntiAlias = true // 抗锯齿
            this.color = lineColor // 设置线的颜色
            this.style = Paint.Style.STROKE // 设置绘制样式为描边
            this.strokeWidth = secondWidth.toFloat() // 设置线宽
            // With the defaults this gives 5 px dashes and 5 px gaps on a 3 px stroke.
            this.pathEffect = DashPathEffect(
                floatArrayOf(
                    lineWidth.toFloat(),
                    firstWidth.toFloat()
                ), 0f
            ) // 线段和空白的虚线效果
        }
    }


    // 重写 onDraw 进行绘制
    override fun onDraw(canvas: Canvas) {
        // Once set, the shader is rebuilt every draw to the current size and overrides the paint
        // colour. setBgColor clears it so the plain colour shows again.
        if (gradientColors != null) {
            // 创建渐变 Shader
            val gradient: LinearGradient = if (orientation == defaultOrientation) {
                // Colours are spread evenly along the line and clamped at the ends: for width 200
                // and two colours, the first sits at x 0 and the second at x 200.
                LinearGradient(0f, 0f, width.toFloat(), 0f, gradientColors!!, null, Shader.TileMode.CLAMP)
            } else {
                LinearGradient(0f, 0f, 0f, height.toFloat(), gradientColors!!, null, Shader.TileMode.CLAMP)
            }

            paint.setShader(gradient)
        }


        // Horizontal lines are drawn at half the height and vertical ones at half the width, so
        // the stroke stays centred in the view.
        if (orientation == defaultOrientation) {
            canvas.drawLine(0f, height * 0.5f, width.toFloat(), height * 0.5f, paint)
        } else {
            canvas.drawLine(width * 0.5f, 0f, width * 0.5f, height.toFloat(), paint)
        }
    }

    // 可选：设置其他属性的方法
    fun setBgColor(color: Int) {
        this.gradientColors = null
        this.paint.setShader(null)
        this.paint.setColor(color)
        invalidate() // 重新绘制
    }

    // 设置渐变色
    fun setGradientColors(colors: IntArray) {
        // LinearGradient needs at least two colours, so a shorter array fails at the next draw.
        this.gradientColors = colors
        invalidate() // 重新绘制
    }
}
