/*
 * Identifies a product by an optional SKU id.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ProductBean(
    val skuId: String?,
)
