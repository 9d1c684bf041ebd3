package com.synonor.common.widget.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.roundview.RoundViewHelper

/**
 * A LinearLayout with a rounded, optionally gradient background and stroke, drawn by [delegate] from the
 * rv_* attributes (styleable RoundLinearLayout).
 */
open class RoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val delegate = RoundViewHelper(this, context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val square = delegate.squareMeasureSpec(this)
        if (square != null) super.onMeasure(square, square) else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) delegate.onHostLayout(this)
    }
}
