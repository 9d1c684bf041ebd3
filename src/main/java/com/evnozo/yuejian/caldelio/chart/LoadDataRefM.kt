package com.evnozo.yuejian.caldelio.chart

/**
 * No-argument callback that calls loadData on the held activity.
 */
class LoadDataRefM(
    private val receiver: com.evnozo.yuejian.caldelio.chart.AstroProfileActivity
) : () -> Unit {
    fun loadData3() {
receiver.loadData()
}

override fun invoke() = loadData3()

}
