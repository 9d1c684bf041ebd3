package com.evnozo.yuejian.main.activity

import annotation.AnalyticsModel

/**
 * 牌阵信息。
 *
 * @param code 牌阵编码。
 * @param nameResId 牌阵名称资源 id。
 * @param cardArrayResId 牌阵卡片数组资源 id。
 */
@AnalyticsModel
data class SpreadInfo(
    val code: String,
    val nameResId: Int,
    val cardArrayResId: Int,
)
