/*
 * Immutable guide entry state whose three fields are all nullable, so missing values stay null.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class HomeGuideEntryBean(
    val guideEntryVisible: Boolean?,
    val guideRemainingSeconds: Long?,
    val guideTaskStatus: String?
)
