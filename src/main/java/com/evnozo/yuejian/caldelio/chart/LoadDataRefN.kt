package com.evnozo.yuejian.caldelio.chart

/**
 * No-argument callback that calls loadData on the held activity.
 */
class LoadDataRefN(
    private val receiver: com.evnozo.yuejian.caldelio.chart.AstroProfileActivity
) : () -> Unit {
    fun loadData4() {
receiver.loadData()
}

override fun invoke() = loadData4()

}
