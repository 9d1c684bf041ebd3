/*
 * Gathers one guide page snapshot: status, seconds remaining, overall summary, task groups and
 * final reward, all optional.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class GuideStatusBean(
    val pageStatus: String? = null,
    val remainingSeconds: Long? = null,
    val summary: GuideSummaryBean? = null,
    val groups: ArrayList<GuideGroupBean>? = null,
    val finalReward: GuideFinalRewardBean? = null,
)
