/*
 * Pairs a summary paragraph with an optional list of highlight strings.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ZodiacSummaryBean(
    val text: String?,
    val highlights: ArrayList<String>?
)
