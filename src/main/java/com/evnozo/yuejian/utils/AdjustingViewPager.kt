/*
 * A ViewPager that, when its parent leaves the height open, sizes itself to the measured height of
 * one chosen child, capped at a maximum height. selectChild stores that child and asks for a new
 * layout, and onMeasure then reads it. While a swipe is in progress, the pager stops its parent
 * from intercepting touches as long as the movement is mostly horizontal.
 */
package com.evnozo.yuejian.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

@SuppressLint("ViewConstructor")
class AdjustingViewPager : ViewPager {

    private var heightView: View? = null

    /**
     * The cap is given in dp and converted to pixels once, in each constructor.
     */
    private val maxHeightDp = 8480f
    private val maxHeightPx: Float
    private var downX = 0f
    private var downY = 0f

    constructor(context: Context) : super(context) {
        maxHeightPx = dpToPx(maxHeightDp) // 转换 Dp 到 Px
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        maxHeightPx = dpToPx(maxHeightDp) // 转换 Dp 到 Px
    }

    // Dp 转 Px 的方法
    private fun dpToPx(dp: Float): Float {
        val displayMetrics : DisplayMetrics = context.resources.displayMetrics
        // densityDpi / 160 is the dp-to-px factor. At 480 dpi the factor is 3, so 8480 dp becomes
        // 25440 px.
        return dp * (displayMetrics.densityDpi / 160f)
    }

    /**
     * Chooses the page (a child index) whose height the pager takes, and lays it out again.
     */
    fun selectChild(index: Int) {
        // getChildAt returns null for an index out of range, and onMeasure then falls back to
        // plain measuring.
        heightView = getChildAt(index)
        requestLayout()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // Blocking the parent on the down event makes sure the following move events reach
                // this pager.
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // For example, dx 30 and dy 10 keeps the gesture for the pager, while dx 5 and dy
                // 20 hands vertical scrolling back to the parent.
                if (abs(ev.x - downX) > abs(ev.y - downY)) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec

        // An EXACTLY height from the parent is passed through unchanged, and only an open height
        // is replaced.
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST ||
            MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightSpec)
            if (heightView == null){
                super.onMeasure(widthMeasureSpec, heightSpec)
                return
            }
            try {
                // An UNSPECIFIED height lets the child report its natural height.
                heightView!!.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                var height = heightView!!.measuredHeight
                // 如果高度超過最大值，限制為最大值，否則保持原高度
                if (height > maxHeightPx) {
                    height = maxHeightPx.toInt() // 設為最大高度（以像素為單位）
                }
                // The child's height, after capping, becomes an exact spec for the final
                // super.onMeasure.
                heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            }
            catch (e:NullPointerException){
                // On failure the parent's original spec is kept.
                Log.e(AdjustingViewPager::class.simpleName,": ${e.message}")
            }
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

}
