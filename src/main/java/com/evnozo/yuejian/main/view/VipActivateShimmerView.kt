package com.evnozo.yuejian.main.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The light band over the member card's activate button, from one colour to the other. */
class VipActivateShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun setShimmerColors(@ColorRes startColor: Int, @ColorRes endColor: Int) {
        background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(ContextCompat.getColor(context, startColor), ContextCompat.getColor(context, endColor))
        ).apply { alpha = 90 }
    }
}
