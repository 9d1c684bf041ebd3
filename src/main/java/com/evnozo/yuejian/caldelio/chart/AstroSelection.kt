/*
 * Carries selection styling as nullable stroke and fill strings for badge, house, sign, area and
 * label, plus widths and scale.
 */
package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

@AnalyticsModel
data class AstroSelection(
    val badgeStroke: String?,
    val badgeStrokeWidth: Float,
    val houseFill: String?,
    val signFill: String?,
    val areaStroke: String?,
    val areaStrokeWidth: Float,
    val labelFill: String?,
    val aspectWidthScale: Float,
)
