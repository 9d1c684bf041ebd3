/*
 * Pairs a float offset with a nullable color string.
 */
package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

@AnalyticsModel
data class AstroStop(val offset: Float, val color: String?)
