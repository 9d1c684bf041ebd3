package com.evnozo.yuejian.caldelio.chart

import androidx.viewpager2.widget.ViewPager2

/**
 * Forwards each selected position to the board along with the cell list and three text views.
 */
internal class PageSelectionListener(
    private val board: com.evnozo.yuejian.caldelio.chart.ZodiacBoard,
    private val title: androidx.appcompat.widget.AppCompatTextView,
    private val cells: List<com.evnozo.yuejian.caldelio.chart.ZodiacContent.Cell>,
    private val sign: androidx.appcompat.widget.AppCompatTextView,
    private val counter: androidx.appcompat.widget.AppCompatTextView
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        board.updatePagerOf(title, cells, sign, counter, position)
    }
}
