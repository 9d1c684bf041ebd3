/*
 * Holds one product record whose fields, prices and quantities included, are all nullable strings.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * No field has a default, so every constructor call must pass all seven values.
 */
@AnalyticsModel
data class ItemProductBeanNew(
    val productId : String?,
    val appleInAppPurchaseProductId: String?,
    val productName : String?,
    val quantity : String?,
    val giftedQuantity: String?, // 购买时赠送的数量
    val price : String?,
    val realPrice: String?, //优惠价格
)
