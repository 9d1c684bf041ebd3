/*
 * Groups a subject with its analysis items, content entries and external link, all nullable.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class LunarMansionAnalysisBean(
    val subject:String?,
    val analysisItems:ArrayList<ItemSubLunarMansionItemBean>?,
    val analysis:ArrayList<ItemContentBean>?,
    val externalLink:ItemExternalBean?
)
