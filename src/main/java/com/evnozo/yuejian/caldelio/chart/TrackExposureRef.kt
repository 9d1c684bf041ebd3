package com.evnozo.yuejian.caldelio.chart

/**
 * Adapts NatalOverviewAnalytics.trackExposure into a function value taking one exposure target.
 */
class TrackExposureRef(
    private val receiver: analytics.NatalOverviewAnalytics
) : (analytics.NatalOverviewAnalytics.ExposureTarget) -> Unit {
    fun trackExposure2(target: analytics.NatalOverviewAnalytics.ExposureTarget) {
receiver.trackExposure(target)
}

override fun invoke(target: analytics.NatalOverviewAnalytics.ExposureTarget) = trackExposure2(target = target)

}
