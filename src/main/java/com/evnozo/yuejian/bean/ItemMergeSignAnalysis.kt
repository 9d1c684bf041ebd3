package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * 合盘星盘能量分析
 * */
@AnalyticsModel
data class ItemMergeSignAnalysis(
    // 行星信息
    val planet:ObjectBean?,
    // 星座信息1,2
    val signs:ArrayList<ItemSignBean>?,
    // 行星关系
    val relationship:ObjectBean?,
    // 关系分析
    val analysis:ArrayList<ItemContentBean>?,
    // 星盘分析
    val interpretation:String?
)
