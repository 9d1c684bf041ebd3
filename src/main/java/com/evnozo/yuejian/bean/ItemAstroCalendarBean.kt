/*
 * Pairs a time string with a title; both are non-null.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ItemAstroCalendarBean(
    val time: String,
    val title: String
)
