/*
 * Pairs a nullable type string with an optional list of AstroStop entries.
 */
package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

@AnalyticsModel
data class AstroPaint(val type: String?, val stops: List<AstroStop>?)
