/*
 * Holds a planet's code, name, SVG id and interpretation; all are nullable and none has a default.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class PlanetBean(
    val code: String?,
    val name: String?,
    val svgPlanetId: String?,
    val interpretation: String?,
)
