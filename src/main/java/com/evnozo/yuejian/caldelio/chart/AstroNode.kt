/*
 * Holds one chart drawing element as a flat record in which every property is nullable.
 */
package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

/**
 * No field has a default, so every property must be passed, even when it is null.
 */
@AnalyticsModel
data class AstroNode(
    val type: String?,
    val cx: Float?, val cy: Float?, val r: Float?,
    val x1: Float?, val y1: Float?, val x2: Float?, val y2: Float?,
    val d: String?,
    val ref: String?,
    val x: Float?, val y: Float?, val w: Float?,
    val fill: String?, val stroke: String?, val sw: Float?, val op: Float?, val cap: String?,
    val hit: Int?
)
