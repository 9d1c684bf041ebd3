package com.synonor.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import model.TitledValues
import tablayout.TabSelectListener

/**
 * A row of icon tabs (each tab's primary value is its icon, the secondary value its selected icon)
 * with an indicator line under the current tab that can follow a pager's scroll.
 */
class CommonTabLayout3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val tabs = ArrayList<TitledValues>()
    private var listener: TabSelectListener? = null
    private var currentTab = 0
    private var indicatorPosition = 0f
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val indicatorHeight = 3 * resources.displayMetrics.density

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
    }

    fun setTabData(data: ArrayList<TitledValues>) {
        tabs.clear()
        tabs.addAll(data)
        removeAllViews()
        data.forEachIndexed { index, tab ->
            addView(ImageView(context).apply {
                contentDescription = tab.title
                setOnClickListener {
                    if (index == currentTab) {
                        listener?.onTabReselect(index)
                    } else {
                        setCurrentTab(index)
                        listener?.onTabSelect(index)
                    }
                }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        setCurrentTab(currentTab.coerceIn(0, (data.size - 1).coerceAtLeast(0)))
    }

    fun setOnTabSelectListener(listener: TabSelectListener?) {
        this.listener = listener
    }

    fun setCurrentTab(position: Int) {
        currentTab = position
        indicatorPosition = position.toFloat()
        tabs.forEachIndexed { index, tab ->
            val icon = if (index == position) tab.secondaryValue ?: 0 else tab.primaryValue ?: 0
            (getChildAt(index) as? ImageView)?.setImageResource(icon)
        }
        invalidate()
    }

    fun setIndicatorColor(color: Int) {
        indicatorPaint.color = color
        invalidate()
    }

    /** Places the indicator between [position] and the next tab, [offset] (0..1) of the way. */
    fun scrollIndicator(position: Int, offset: Float) {
        indicatorPosition = position + offset
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (tabs.isEmpty() || width == 0) return
        // The line is a third of a tab wide, centred under the (possibly moving) tab.
        val tabWidth = width.toFloat() / tabs.size
        val left = tabWidth * indicatorPosition + tabWidth / 3
        val bottom = height.toFloat()
        canvas.drawRoundRect(left, bottom - indicatorHeight, left + tabWidth / 3, bottom,
            indicatorHeight / 2, indicatorHeight / 2, indicatorPaint)
    }
}
