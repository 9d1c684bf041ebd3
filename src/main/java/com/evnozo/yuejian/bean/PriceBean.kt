/*
 * Pairs a coin amount with a currency amount, both kept as nullable strings.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class PriceBean (
    val xingCoinAmount: String?,
    val currencyAmount:String?
)
