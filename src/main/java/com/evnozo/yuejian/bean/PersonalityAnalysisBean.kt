package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * 性格解析
 */
@AnalyticsModel
data class PersonalityAnalysisBean(
    val keywords: ArrayList<String>?,
    val analysis: String?,
    val analysisItems: ArrayList<ItemSignInfo>?,
    val externalLink: ItemExternalBean?,
)
