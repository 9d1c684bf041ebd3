/*
 * Groups a nullable title with a nullable list of RecommendDataContentBean items.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import java.util.ArrayList

@AnalyticsModel
data class ItemInsightReportBean(
    val title: String?,
    val items: ArrayList<RecommendDataContentBean>?
)
