/*
 * Holds one account detail row; every field is nullable, so callers must handle missing values.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ItemAccountDetailBean(
    val stockTitle: String?,
    val quantity: Int?,
    val productType: String?,
    val isCome: String?,
    val createTime: String?,
    val productId: Int?
)
