package com.evnozo.yuejian.caldelio.chart

import annotations.AnalyticsModel

/**
 * Holds only a touch radius, which must always be supplied.
 */
@AnalyticsModel
data class AstroTouch(val radius: Float)
