package com.evnozo.yuejian.caldelio.chart

class PatternPageListener(
    private val label: androidx.appcompat.widget.AppCompatTextView,
    private val list: List<AstroPattern>,
    private val activity: com.evnozo.yuejian.caldelio.chart.AstroProfileActivity,
    private val deck: com.evnozo.yuejian.caldelio.chart.AstroPatternDeck,
    private val panel: com.evnozo.yuejian.caldelio.chart.AstroChartPanel
) : (Int) -> Unit {
    fun onPageChanged(position: Int) {
        // The counter is 1-based, so position 0 of 5 shows "1 / 5".
        label.text = "${position + 1} / ${list.size}"
        // A selection that does not match the new page's pattern is cleared, along with its deck
        // highlight and panel focus.
        activity.selectedPattern?.let { selected ->
            // 切换到其他 pattern 时取消当前选中的高亮
            if (selected.id != list[position].id) {
                activity.selectedPattern = null
                deck.highlightPattern(null)
                panel.resetPanel()
            }
        }
    }

override fun invoke(position: Int) {
        this.onPageChanged(position = position)
    }

}
