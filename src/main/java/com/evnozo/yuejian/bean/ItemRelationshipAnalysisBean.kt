package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * describe：关系解读
 */
@AnalyticsModel
data class ItemRelationshipAnalysisBean(
    val subject: String?,
    val impactAnalysis: AnalysisContentBean?,
    val feelingAnalysis: AnalysisContentBean?
)
