/*
 * Holds one non-null float, the touch radius, as its only field.
 */
package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

@AnalyticsModel
data class AstroTouch(val radius: Float)
