/*
 * Overall guide progress totals; each count is nullable and defaults to 0.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class GuideSummaryBean(
    val taskTotalCount: Int? = 0,
    val rewardedTaskCount: Int? = 0,
    val groupTotalCount: Int? = 0,
)
