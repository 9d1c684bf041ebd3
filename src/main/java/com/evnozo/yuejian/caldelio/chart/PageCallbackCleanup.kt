package com.evnozo.yuejian.caldelio.chart

import androidx.viewpager2.widget.ViewPager2

internal class PageCallbackCleanup(
    private val pager: ViewPager2,
    private val callback: com.evnozo.yuejian.caldelio.chart.PageSelectionListener,
    private val board: com.evnozo.yuejian.caldelio.chart.ZodiacBoard
) : () -> Unit {
    /**
     * Removes the page listener and clears the board selection, so no index stays highlighted
     * afterwards.
     */
    override fun invoke() {
        pager.unregisterOnPageChangeCallback(callback)
        board.setSelectedIndex(null)
    }
}
