/*
 * Holds the gifted, purchased and total amounts as strings, not numbers.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class RechargeBean(
    val giftedAmount: String?,
    val purchasedAmount: String?,
    val totalAmount: String?,
)
