/*
 * A chart point's position as sign, degree and minute, with house and retrograde flag.
 */
package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

@AnalyticsModel
data class AstroPoint(
    val id: String,
    val sign: Int,
    val deg: Int,
    val min: Int,
    val house: Int,
    val retro: Boolean,
)
