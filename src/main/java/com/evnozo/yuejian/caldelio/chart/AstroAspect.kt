/*
 * Analytics model of one aspect: its id, type, ends a and b, and orb.
 */
package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

@AnalyticsModel
data class AstroAspect(
    val id: String,
    val type: String,
    val a: String,
    val b: String,
    val orb: Double,
)
