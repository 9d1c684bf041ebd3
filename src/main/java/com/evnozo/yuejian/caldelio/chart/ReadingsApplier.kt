package com.evnozo.yuejian.caldelio.chart

class ReadingsApplier(
    private val expectedSystem: String,
    private val activity: com.evnozo.yuejian.caldelio.chart.AstroProfileActivity
) : (com.evnozo.yuejian.caldelio.chart.AstroReadings) -> Unit {
    fun applyReadings(readings: AstroReadings) {
        // Readings requested under a house system that is no longer selected are discarded.
        if (expectedSystem != activity.displaySettings.houseSystem) {
            // 宫位系统已变更时忽略这份结果。
            return
        }

        // A null readings map becomes empty before the panel and links are refreshed.
        activity.points = readings.readings.orEmpty()
        activity.chartPanel?.fillPanel()
        activity.detailPage?.updateLinks()
    }

override fun invoke(readings: com.evnozo.yuejian.caldelio.chart.AstroReadings) {
        this.applyReadings(readings = readings)
    }

}
