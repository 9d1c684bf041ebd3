package com.evnozo.yuejian.caldelio.chart

/**
 * Binds a mark and the activity so renderMarks only needs the chart.
 */
internal class RenderMarksAction(
    private val mark: ZodiacAspectMark,
    private val activity: com.evnozo.yuejian.caldelio.chart.AstroProfileActivity
) : (AstroChart) -> Unit {
    fun renderMarks2(chart: AstroChart) {
renderMarks(mark, activity, chart)
}

override fun invoke(chart: AstroChart) {
        renderMarks2(chart = chart)
    }

}
