/*
 * One display report row, with showSectionTitle and localFallback flags, both false by default.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class InsightReportUiBean(
    val sectionTitle: String?,
    val title: String?,
    val subtitle: String?,
    val picture: String?,
    val reportProductId: String?,
    val showSectionTitle: Boolean = false,
    val localFallback: Boolean = false,
)
