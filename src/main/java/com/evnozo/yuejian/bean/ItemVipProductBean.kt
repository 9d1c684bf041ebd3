/*
 * Holds one VIP product's data in immutable fields that may all be null, with every price kept as
 * a String and counts as Int.
 */
package com.evnozo.yuejian.bean

data class ItemVipProductBean(
    val productId: String?,
    val spuId: String?,
    val appProductId: String?,
    val productName: String?,
    val productNum: Int?,
    val pagePrice: String?,
    val realPrice: String?,
    val passPrice: String?,
    val redPacketPrice: String?,
    val isVipPay: Int?,
    val giveCaldelioNumber: Int?
)
