/*
 * Names a gifted coin and its quantity, both defaulting to null.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ProductGiftedCoinBean(
    val quantity: Int? = null,
    val name: String? = null,
)
