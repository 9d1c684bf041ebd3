package com.synonor.common.widget.view.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.roundview.RoundViewHelper
import com.synonor.common.R

/**
 * A text view with a rounded, optionally gradient background and stroke drawn by [delegate], and
 * optionally gradient text (rv_textGradientColors at rv_textGradientAngle degrees, stops at
 * rv_textGradientPosition).
 */
open class RoundTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val delegate = RoundViewHelper(this, context, attrs)

    private var roundBackgroundEnabled = true
    private var textGradientColors: IntArray? = null
    private var textGradientAngle = 0f
    private var textGradientPositions: FloatArray? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView)
        val colorsId = a.getResourceId(R.styleable.RoundTextView_rv_textGradientColors, 0)
        if (colorsId != 0) textGradientColors = resources.getIntArray(colorsId)
        textGradientAngle = a.getFloat(R.styleable.RoundTextView_rv_textGradientAngle, 0f)
        val positionsId = a.getResourceId(R.styleable.RoundTextView_rv_textGradientPosition, 0)
        if (positionsId != 0) {
            val p = resources.obtainTypedArray(positionsId)
            textGradientPositions = FloatArray(p.length()) { p.getFloat(it, 0f) }
            p.recycle()
        }
        a.recycle()
    }

    /** An empty or one-entry array clears the gradient and the text draws in its own color. */
    fun setTextGradientColors(colors: IntArray?) {
        textGradientColors = colors
        applyTextGradient()
    }

    /** Direction of the text gradient in degrees: 0 runs left to right, 90 top to bottom. */
    fun setTextGradientAngle(angle: Float) {
        textGradientAngle = angle
        applyTextGradient()
    }

    /**
     * Off: the view keeps whatever background is set on it; on: the rounded background comes
     * back, and setBackgroundColor colors it.
     */
    fun setRoundBackgroundEnabled(enabled: Boolean) {
        roundBackgroundEnabled = enabled
        if (enabled) delegate.updateDrawables()
    }

    fun setStrokeColor(color: Int) = delegate.setStrokeColor(color)

    /** Corner radius in dp. */
    fun setCornerRadius(radius: Int) = delegate.setCornerRadius(radius)

    /** Draws each compound drawable at width x height pixels. */
    fun setDrawableSize(width: Int, height: Int) {
        val drawables = compoundDrawablesRelative
        drawables.forEach { it?.setBounds(0, 0, width, height) }
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    }

    override fun setBackgroundColor(color: Int) {
        if (roundBackgroundEnabled) delegate.setBackgroundColor(color) else super.setBackgroundColor(color)
    }

    private fun applyTextGradient() {
        val colors = textGradientColors
        if (colors == null || colors.size < 2 || width == 0) {
            paint.shader = null
        } else {
            val rad = Math.toRadians(textGradientAngle.toDouble())
            val positions = textGradientPositions?.takeIf { it.size == colors.size }
            val dx = (width * Math.cos(rad)).toFloat()
            val dy = (height * Math.sin(rad)).toFloat()
            val x0 = if (dx < 0f) width.toFloat() else 0f
            val y0 = if (dy < 0f) height.toFloat() else 0f
            paint.shader = LinearGradient(
                x0, y0, x0 + dx, y0 + dy,
                colors, positions, Shader.TileMode.CLAMP
            )
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val square = delegate.squareMeasureSpec(this)
        if (square != null) super.onMeasure(square, square) else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            if (roundBackgroundEnabled) delegate.onHostLayout(this)
            if (textGradientColors != null) applyTextGradient()
        }
    }
}
