package com.evnozo.yuejian.caldelio.chart

import android.view.View
import analytics.NatalOverviewAnalytics
import kotlin.jvm.internal.Ref

class PatternSelectListener(
    private val ref: Ref.BooleanRef,
    private val label: androidx.appcompat.widget.AppCompatTextView,
    private val activity: com.evnozo.yuejian.caldelio.chart.AstroProfileActivity,
    private val deck: com.evnozo.yuejian.caldelio.chart.AstroPatternDeck,
    private val panel: com.evnozo.yuejian.caldelio.chart.AstroChartPanel,
    private val layout: android.widget.LinearLayout,
    private val icon: androidx.appcompat.widget.AppCompatImageView
) : (AstroPattern) -> Unit {
    fun onPatternSelected(pattern: AstroPattern) {
        // The flag is reset and the label hidden before refreshLearnButton reads the flag.
        ref.element = false
        label.visibility = View.GONE
        icon.refreshLearnButton(ref)
        // takeIf gives null when the tapped pattern is already selected, so tapping it again
        // deselects it.
        activity.selectedPattern = pattern.takeIf {
            activity.selectedPattern != it
        }
        deck.highlightPattern(activity.selectedPattern?.id)
        // When selected, the panel is focused, the pattern type is logged and the view scrolls to
        // the section. When deselected, the panel is reset.
        if (activity.selectedPattern != null) {
            panel.focusPattern(pattern)
            NatalOverviewAnalytics.trackEvent(
                "natal_chart_pattern",
                "card",
                mapOf(
                    "pattern_type" to pattern.type
                )
            )
            // 滚动到 pattern 区域顶部
            activity.binding.astroScroll.smoothScrollTo(0, layout.top)
        } else {
            panel.resetPanel()
        }
    }

override fun invoke(pattern: AstroPattern) {
        this.onPatternSelected(pattern = pattern)
    }

}
