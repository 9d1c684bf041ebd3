/*
 * Holds three float dim factors, for points, aspects and surfaces.
 */
package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

@AnalyticsModel
data class AstroDimFactors(
    val point: Float,
    val aspect: Float,
    val surface: Float,
)
