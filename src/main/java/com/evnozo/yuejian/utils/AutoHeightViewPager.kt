/*
 * A ViewPager whose height follows the measured height of its pages and blends between two
 * neighbouring pages during a swipe. A page-change listener computes targetHeight on each scroll
 * callback, and onMeasure uses that height. When the pager is at rest, onMeasure instead measures
 * the current page through the adapter's getItemView. setAdapter accepts only an AutoHeightAdapter
 * or null. setCanScroll(false) turns off both touch interception and touch handling.
 */
package com.evnozo.yuejian.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import app.core.AutoHeightAdapter

class AutoHeightViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ViewPager(context, attrs) {

    /**
     * This is the width spec from the last onMeasure, reused to measure pages. It is 0 before the
     * first measure.
     */
    private var measuredWidthSpec = 0
    private var targetHeight = 0
    /**
     * Despite its name, this holds the page index recorded when scrolling last stopped.
     */
    private var currentHeight = 0
    private var useTargetHeight = false
    private var scrollEnabled = true

    init {
        addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // An offset of 0 means the pager has settled on a page, so it drops the blending
                // and sizes to the current item.
                if (positionOffset == 0f) {
                    useTargetHeight = false
                    requestLayout()
                    return
                }

                val adapter = this@AutoHeightViewPager.adapter ?: return
                val count = adapter.count
                if (count <= 0) {
                    useTargetHeight = false
                    requestLayout()
                    return
                }

                // A position at or past the saved index means the swipe is heading toward the next
                // page.
                val isScrollingRight = position >= currentHeight
                // coerceIn keeps indices valid. On the last page, position + 1 clamps to count -
                // 1.
                val leftPos = (if (isScrollingRight) position else position + 1).coerceIn(0, count - 1)
                val rightPos = (if (isScrollingRight) position + 1 else position).coerceIn(0, count - 1)

                val leftH = measureItemHeight(leftPos)
                val rightH = measureItemHeight(rightPos)

                // Scrolling right from page 0 (300 px) to page 1 (500 px) at offset 0.25 gives 300
                // + 200 * 0.25 = 350. Scrolling left from page 1 gives position 0 and factor 1 -
                // offset, so an offset of 0.75 gives 500 - 200 * 0.25 = 450.
                targetHeight = (leftH + (rightH - leftH) * if (isScrollingRight) positionOffset else 1 - positionOffset).toInt()
                useTargetHeight = true
                requestLayout()
            }

            override fun onPageScrollStateChanged(state: Int) {
                // State 0 is the idle scroll state.
                if (state == 0) currentHeight = this@AutoHeightViewPager.currentItem // 静止时记录当前页
            }
        })
    }

    /**
     * Returns 0 when there is no adapter, the adapter has the wrong type, the index is out of
     * range, or there is no view. Callers treat 0 as "unknown".
     */
    private fun measureItemHeight(index: Int): Int {
        val adapter = this.adapter ?: return 0
        if (adapter !is AutoHeightAdapter) return 0
        val count =adapter.count
        if (index !in 0 until count) return 0
        val view = adapter.getItemView(index) ?: return 0
        view.measure(measuredWidthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredHeight
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // When scrolling is disabled, the pager never intercepts, so children keep their touches.
        return scrollEnabled && super.onInterceptTouchEvent(event)
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measuredWidthSpec = widthMeasureSpec
        val height = when {
            useTargetHeight -> View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.EXACTLY)
            else -> {
                val currentH = measureItemHeight(currentItem)
                // If the current page's height is 0, the parent's own spec is used.
                if (currentH > 0) View.MeasureSpec.makeMeasureSpec(currentH, View.MeasureSpec.EXACTLY)
                else heightMeasureSpec
            }
        }
        super.onMeasure(widthMeasureSpec, height)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return scrollEnabled && super.onTouchEvent(event)
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        // require throws IllegalArgumentException for any other adapter type. null stays allowed,
        // so the adapter can be cleared.
        require(adapter == null || adapter is AutoHeightAdapter) { "PagerAdapter must implement AutoHeightPager." }
        super.setAdapter(adapter)
    }
    fun setCanScroll(canScroll: Boolean) {
        scrollEnabled = canScroll
    }
}
