/*
 * Holds a titled house-energy section whose nullable items list carries per-house entries.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ZodiacHouseEnergyBean(
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val items: ArrayList<ZodiacHouseEnergyItemBean>?
)
