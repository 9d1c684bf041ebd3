/*
 * Holds a list of VIP products with membership, expiry and purchase status; every field is
 * nullable, so readers must handle missing values.
 */
package com.evnozo.yuejian.bean

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class VipProductListBean(
        val moonProducts: ArrayList<ItemVipProductBean>?,
        val redPacketNum: Int?,
        val isVip: Int?,
        val vipStatus: Int?,
        val svipStatus: Int?,
        val vipExpireTime: Long?,
        val svipExpireTime: Long?,
        val firstBuyVip: Int?,
        val firstBuySvip: Int?,
        val subscribeStatus: Int?,
        val expiresDate :  Long?
)
