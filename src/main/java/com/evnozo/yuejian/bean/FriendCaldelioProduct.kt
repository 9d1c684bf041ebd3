/*
 * Bundles nullable product and count fields; otherChartDTO defaults to null, so callers may omit
 * it.
 */
package com.evnozo.yuejian.bean

data class FriendCaldelioProduct(
    val moonProductDTO: ItemVipProductBean?,
    val friendChartNumber: Int?,
    val caldelioNumber: Int?,
    val otherChartDTO: OtherChartDTO? = null
)
