/*
 * Reading for one point: planet and placement strings plus optional aspect readings.
 */
package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

@AnalyticsModel
data class AstroPointReading(
    val planet: String?,
    val placement: String?,
    val aspects: List<AstroAspectReading>?,
)
