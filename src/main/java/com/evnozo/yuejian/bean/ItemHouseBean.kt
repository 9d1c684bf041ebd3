/*
 * Carries five nullable read-only strings: code, name, subject, interpretation and svgHouseId.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ItemHouseBean(
    val code: String?,
    val name: String?,
    val subject: String?,
    val interpretation: String?,
    val svgHouseId: String?
)
