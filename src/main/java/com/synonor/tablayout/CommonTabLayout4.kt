/*
 * A FrameLayout holding a horizontal LinearLayout of equal-weight TextView tabs, and drawing an
 * indicator bar over the bottom of that row. The float indicatorPosition drives where the bar is
 * drawn. updateIndicatorOffset sets it to a fraction for pager drags, and the currentTab setter
 * snaps it to a whole tab while recolouring titles. Taps go through the currentTab setter and then
 * the listener.
 */
package com.synonor.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.synonor.tablayout.listener.OnTabSelectListener
import info.ValueHolder

/**
 * A row of equal-width text tabs with an indicator line under the current one. A tap selects the
 * tab and tells the [OnTabSelectListener]; a pager moves the indicator with [updateIndicatorOffset]
 * and the selection with [currentTab].
 */
class CommonTabLayout4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val density = resources.displayMetrics.density
    /**
     * The bar shares the selected title colour.
     */
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = SELECTED_COLOR }
    private var listener: OnTabSelectListener? = null
    /**
     * This is a tab index that can be fractional. For example, 1.5 draws the bar halfway between
     * tab 1 and tab 2.
     */
    private var indicatorPosition = 0f

    /** The tab views, one TextView for each tab. */
    val tabsContainer = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    /**
     * Setting this in code recolours and redraws but does not notify the listener; only taps do.
     */
    var currentTab: Int = 0
        set(value) {
            field = value
            indicatorPosition = value.toFloat()
            updateTabColors()
            invalidate()
        }

    init {
        // A FrameLayout skips onDraw by default, and the indicator is drawn there.
        setWillNotDraw(false)
        // The row is 44 dp tall, and the indicator sits at its bottom.
        addView(tabsContainer, LayoutParams(LayoutParams.MATCH_PARENT, (44 * density).toInt()))
    }

    /**
     * Each click listener captures its own index, so tabs must be rebuilt through this method when
     * the list changes.
     */
    fun setTabData(data: List<ValueHolder>) {
        tabsContainer.removeAllViews()
        data.forEachIndexed { index, tab ->
            val title = TextView(context).apply {
                text = tab.getTitle()
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                setOnClickListener {
                    if (index == currentTab) {
                        listener?.onTabReselect(index)
                    } else {
                        currentTab = index
                        listener?.onTabSelect(index)
                    }
                }
            }
            tabsContainer.addView(title, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        // An index past the new list resets to 0 through the setter, which also recolours. For
        // example, with 3 tabs and a currentTab of 4, it becomes 0. Otherwise only the colours are
        // refreshed for the new views.
        if (currentTab >= data.size) currentTab = 0 else updateTabColors()
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    /**
     * The index must be within 0 until childCount.
     */
    fun getTitleView(index: Int): TextView = tabsContainer.getChildAt(index) as TextView

    /** Puts the indicator [offset] of the way from tab [position] to the next, as a pager drags. */
    fun updateIndicatorOffset(position: Int, offset: Float) {
        // Only the bar moves; currentTab and the colours stay until the pager sets currentTab.
        indicatorPosition = position + offset
        invalidate()
    }

    private fun updateTabColors() {
        for (i in 0 until tabsContainer.childCount) {
            getTitleView(i).setTextColor(if (i == currentTab) SELECTED_COLOR else UNSELECTED_COLOR)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = tabsContainer.childCount
        if (count == 0) return
        val tabWidth = width.toFloat() / count
        val lineWidth = 20 * density
        // Example: width 300 px with 3 tabs and density 2 gives tabWidth 100 and lineWidth 40. At
        // position 1.5, left is 150 + 30 = 180.
        val left = tabWidth * indicatorPosition + (tabWidth - lineWidth) / 2
        // The bar aligns with the bottom of the tab row, not the bottom of this view.
        val bottom = tabsContainer.height.toFloat()
        canvas.drawRect(left, bottom - 3 * density, left + lineWidth, bottom, indicatorPaint)
    }

    private companion object {
        val SELECTED_COLOR = Color.parseColor("#333333")
        val UNSELECTED_COLOR = Color.parseColor("#999999")
    }
}
