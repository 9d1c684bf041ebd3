/*
 * Groups a subject with its element analysis items and an optional external link, all nullable.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import java.util.ArrayList

@AnalyticsModel
data class MergeElementAnalysisBean(
    val subject: String?,
    val analysisItems: ArrayList<ItemMergeElementAnalysis>?,
    val externalLink: ItemExternalBean?,
)
