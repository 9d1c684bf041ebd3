/*
 * Groups one purchase option's coin, price, product and privilege parts, each nullable.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class PurchaseOptionBean(
    val xingCoin: XingCoinBean?,
    val price: PriceBean?,
    val product: ProductBean?,
    val privilege: PrivilegeDorvovexBean?,
)
