/*
 * Holds a selected value with an optional minimum and a required maximum option count.
 */
package com.evnozo.yuejian.insight.f041

import annotation.AnalyticsModel

@AnalyticsModel
data class F041ProfileOptions(
    val selected: String,
    val minOptions: Int?,
    val maxOptions: Int
)
