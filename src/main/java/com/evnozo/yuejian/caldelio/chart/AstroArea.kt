/*
 * Holds one chart region: a type, two coordinate pairs, a w value and a d string, all nullable.
 */
package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

@AnalyticsModel
data class AstroArea(
    val type: String?,
    val x1: Float?,
    val y1: Float?,
    val x2: Float?,
    val y2: Float?,
    val w: Float?,
    val d: String?,
)
