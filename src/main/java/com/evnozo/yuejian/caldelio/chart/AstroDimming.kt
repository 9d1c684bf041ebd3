/*
 * Pairs optional dim factors for focus and learn; either may be null.
 */
package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

@AnalyticsModel
data class AstroDimming(
    val focus: AstroDimFactors?,
    val learn: AstroDimFactors?,
)
