/*
 * Holds the result of claiming one guide task reward: item and group labels, coins earned, group
 * and overall progress counts, the final reward and page status.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * Omitted arguments leave counts at 0 and text fields null, but the Int fields stay nullable, so
 * null can still be passed.
 */
@AnalyticsModel
data class GuideReceiveItemRewardBean(
    val itemName: String? = null,
    val itemTitle: String? = null,
    val groupKey: String? = null,
    val groupTitle: String? = null,
    val rewardXingCoins: Int? = 0,
    val groupRewardedTaskCount: Int? = 0,
    val groupTaskTotalCount: Int? = 0,
    val rewardedTaskCount: Int? = 0,
    val taskTotalCount: Int? = 0,
    val finalReward: String? = null,
    val pageStatus: String? = null,
)
