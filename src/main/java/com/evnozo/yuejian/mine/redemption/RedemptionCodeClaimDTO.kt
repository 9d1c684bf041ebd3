/*
 * Holds a claim result's code, status, reward type, reward name and credited quantity; every field
 * is nullable and defaults to null.
 */
package com.evnozo.yuejian.mine.redemption

import annotation.AnalyticsModel

@AnalyticsModel
data class RedemptionCodeClaimDTO(
    val code: String? = null,
    val status: String? = null,
    val rewardType: String? = null,
    val rewardName: String? = null,
    val creditedQuantity: Int? = null,
)
