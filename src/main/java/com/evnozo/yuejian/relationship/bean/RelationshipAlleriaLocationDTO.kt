package com.evnozo.yuejian.relationship.bean

import annotation.AnalyticsModel

/** 行政区 + 经纬度 + 时区。 */
@AnalyticsModel
data class RelationshipAlleriaLocationDTO(
    val province: String? = null,
    val city: String? = null,
    val county: String? = null,
    val longitude: String? = null,
    val latitude: String? = null,
    val timezone: String? = null,
)
