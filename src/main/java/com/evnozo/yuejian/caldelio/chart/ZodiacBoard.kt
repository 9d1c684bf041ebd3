/*
 * Builds a rounded gradient panel with a decorative image pinned top-right and a column of rows
 * over it, into which bindCells lays the zodiac cells three per row and then a title row. cells
 * keeps the built cell views in the same index order that onCell reports. setSelectedIndex and
 * updatePagerOf move the highlight through that list, so both only take effect after bindCells has
 * run.
 */
package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.synonor.common.widget.view.widget.RoundFrameLayout
import com.evnozo.yuejian.R

/**
 * 十二星象背景面板。
 */
internal class ZodiacBoard(context: Context) : RoundFrameLayout(context) {
    private val rowContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(dp(9), dp(9), dp(9), 0)
    }

    val cells = mutableListOf<ZodiacItemView>()

    init {
        delegate.setRadius(20)
        delegate.setGradientColors(intArrayOf(0xFF1F1C2C.toInt(), 0xFF171522.toInt(), 0xFF12111A.toInt()))
        delegate.setBorderWidth(1f)
        delegate.setBorderColor(0x17F5F5F5)
        elevation = dp(6).toFloat()
        // Children, the image included, are clipped to the view's outline; the image is added
        // before rowContainer, so the rows draw over it.
        clipToOutline = true
        addView(
            AppCompatImageView(context).apply {
                setImageResource(R.drawable.bg_astro_sheet)
                alpha = 0.5f
                scaleType = ImageView.ScaleType.CENTER_CROP
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            },
            FrameLayout.LayoutParams(dp(240), dp(129), Gravity.TOP or Gravity.END),
        )
        addView(rowContainer, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    /** 每行 3 格排布，点击回调传入格子序号；最后追加标题行。 */
    fun bindCells(cellItems: List<ZodiacContent.Cell>, onCell: (Int) -> Unit) {
        // Clearing both the rows and cells first lets bindCells run again without leaving stale
        // views or indices behind.
        rowContainer.removeAllViews()
        cells.clear()
        // With 12 items, chunked(3) yields four rows, and the cell at row 2, column 1 gets index
        // 7. Width 0 with weight 1 splits each row equally, so a short last row of two items gives
        // each cell half the width.
        cellItems.chunked(3).forEachIndexed { row, rowItems ->
            val rowView = LinearLayout(context)
            rowItems.forEachIndexed { column, item ->
                val index = row * 3 + column
                // Only the first row (indices 0–2) is built highlighted.
                ZodiacItemView(context, item, isHighlighted = index < 3).also { cell ->
                    cell.setOnClickListener { onCell(index) }
                    cells += cell
                    rowView.addView(
                        cell,
                        LinearLayout.LayoutParams(0, dp(100), 1f).apply {
                            marginEnd = if (column < rowItems.lastIndex) dp(6) else 0
                        },
                    )
                }
            }
            rowContainer.addView(
                rowView,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    // Only rows 0 and 1 get a dp(6) gap below; every later row sits flush.
                    bottomMargin = if (row < 2) dp(6) else 0
                },
            )
        }
        rowContainer.addView(
            FrameLayout(context).apply {
                addView(
                    createTitleRow(context),
                    FrameLayout.LayoutParams(-2, -1, Gravity.CENTER),
                )
            },
            LinearLayout.LayoutParams(-1, dp(45)),
        )
    }

    /** The readings sheet turned to [position]: its cell is highlighted and the sheet's heading names it. */
    fun updatePagerOf(title: AppCompatTextView, cells: List<ZodiacContent.Cell>, sign: AppCompatTextView, counter: AppCompatTextView, position: Int) {
        // Highlighting runs before the range check, so an out-of-range position clears every
        // highlight and leaves the texts unchanged. The cells parameter is the content list and
        // shadows the field; setSelectedIndex still walks the field.
        setSelectedIndex(position)
        val cell = cells.getOrNull(position) ?: return
        title.text = cell.domain
        sign.text = cell.data.signName.orEmpty()
        // Position 4 of 12 cells shows "  5/12".
        counter.text = "  ${position + 1}/${cells.size}"
    }

    fun setSelectedIndex(index: Int?) {
        // null clears every cell; an index in range highlights exactly that one cell.
        cells.forEachIndexed { cellIndex, cell -> cell.setHighlighted(index != null && cellIndex == index) }
    }
}
