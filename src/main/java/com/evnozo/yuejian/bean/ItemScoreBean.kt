/*
 * Pairs a name with an integer score; either may be null.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ItemScoreBean(
    val name: String?,
    val score: Int?
)
