package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * 星座精析主题分析
 *
 * @property subject 主题名称
 * @property analysisItems 分析条目
 * @property externalLink 外部链接
 */
@AnalyticsModel
data class SignAnalysisBean(
    val subject:String?,
    val analysisItems:ArrayList<ItemMergeSignAnalysis>?,
    val externalLink:ItemExternalBean?
)
