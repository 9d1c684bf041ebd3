/*
 * One guide group with its key, title and description, its item list, and counts of total and
 * rewarded tasks.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class GuideGroupBean(
    val groupKey: String? = null,
    val groupTitle: String? = null,
    val groupDescription: String? = null,
    val taskTotalCount: Int? = 0,
    val rewardedTaskCount: Int? = 0,
    val items: ArrayList<GuideItemBean>? = null,
)
