/*
 * Describes one house entry: code, name, subject, a nullable float score, an integer display
 * percent and a description.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ZodiacHouseEnergyItemBean(
    val houseCode: String?,
    val houseName: String?,
    val subject: String?,
    val score: Float?,
    val displayPercent: Int?,
    val description: String?
)
