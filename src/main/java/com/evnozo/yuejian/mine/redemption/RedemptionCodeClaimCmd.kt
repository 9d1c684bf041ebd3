/*
 * Data holder for the one code string a redemption claim carries, tagged @AnalyticsModel.
 */
package com.evnozo.yuejian.mine.redemption

import annotation.AnalyticsModel

@AnalyticsModel
data class RedemptionCodeClaimCmd(
    val code: String,
)
