/*
 * Records whether the birth time is exact, plus an estimated time string and hint text.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ZodiacTimePrecisionBean(
    val isExactBirthTime: Boolean?,
    val estimatedBirthTime: String?,
    val hintText: String?
)
