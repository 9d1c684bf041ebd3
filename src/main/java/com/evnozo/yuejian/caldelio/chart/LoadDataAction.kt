package com.evnozo.yuejian.caldelio.chart

/**
 * No-argument callback that calls loadData on the held activity each time it is invoked.
 */
class LoadDataAction(
    private val receiver: com.evnozo.yuejian.caldelio.chart.AstroProfileActivity
) : () -> Unit {
    fun loadData2() {
receiver.loadData()
}

override fun invoke() = loadData2()

}
