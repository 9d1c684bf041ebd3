/*
 * One guide task with its group key, texts, coin reward, and a status kept as plain text.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class GuideItemBean(
    val name: String? = null,
    val groupKey: String? = null,
    val title: String? = null,
    val description: String? = null,
    val rewardXingCoins: Int? = 0,
    val status: String? = null,
)
