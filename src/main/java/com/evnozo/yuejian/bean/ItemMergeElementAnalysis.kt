package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import java.util.ArrayList

/**
 * 元素分析实体类
 */
@AnalyticsModel
data class ItemMergeElementAnalysis(
    val element: ObjectBean?,
    val scores: ArrayList<Float>?,
    val interpretation: String?
)
