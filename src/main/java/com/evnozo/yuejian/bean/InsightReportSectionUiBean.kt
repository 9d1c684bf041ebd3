/*
 * One titled section of display report rows, with items empty by default.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class InsightReportSectionUiBean(
    val sectionTitle: String?,
    val items: ArrayList<InsightReportUiBean> = arrayListOf(),
)
