/*
 * Pairs a nullable HouseBean with a nullable float score, both fixed once built.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ItemHouseInfo(
    val house: HouseBean?,
    val score: Float?,
)
