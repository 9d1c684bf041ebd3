/*
 * Bundles string-keyed aspect strings with optional selection and dimming settings, each nullable.
 */
package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

@AnalyticsModel
data class AstroPalette(
    val aspects: Map<String, String>?,
    val selection: AstroSelection?,
    val dimming: AstroDimming?
)
