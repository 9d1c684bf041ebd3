package com.evnozo.yuejian.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.evnozo.yuejian.R

/**
 * A ScrollView that grows with its content up to mhsv_max_height, then scrolls.
 */
class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ScrollView(context, attrs) {

    private val maxHeight: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightScrollView_mhsv_max_height, 0)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val spec = if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, spec)
    }
}
