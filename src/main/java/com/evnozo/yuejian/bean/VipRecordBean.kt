/*
 * Holds one membership payment record read by Gson, which accepts both the long and the short key
 * names, and derives display text from it: a tier, a title and a payment-info line.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import com.google.gson.annotations.SerializedName
import com.evnozo.yuejian.vip.VipCenterType

@AnalyticsModel
data class VipRecordBean(
    val productType: String?,
    val productName: String?,
    @SerializedName(value = "paymentType", alternate = ["payType"])
    val paymentType: String?,
    @SerializedName(value = "paymentAmount", alternate = ["payAmount"])
    val paymentAmount: String?,
    @SerializedName(value = "paymentCurrency", alternate = ["payCurrency"])
    val paymentCurrency: String?,
    @SerializedName(value = "paymentTime", alternate = ["payTime"])
    val paymentTime: String?,
    @SerializedName(value = "paymentDistributor", alternate = ["payDistributor"])
    val paymentDistributor: String?
) {
    /**
     * Any other productType, null included, falls back to VIP.
     */
    val centerType: VipCenterType
        get() = if (productType == PRODUCT_TYPE_SVIP) {
            VipCenterType.SVIP
        } else {
            VipCenterType.VIP
        }

    /**
     * Blank parts are dropped before joining, so paymentType "upgrade" with a null productName
     * gives just "upgrade".
     */
    val title: String
        get() = listOf(actionLabel, productName.orEmpty())
            .filter { it.isNotBlank() }
            .joinToString("·")

    /**
     * Unknown types are shown as they are; null becomes empty, which title then drops.
     */
    val actionLabel: String
        get() = when (paymentType) {
            PAYMENT_TYPE_SUBSCRIBE -> "开通"
            PAYMENT_TYPE_RENEWAL -> "续费"
            else -> paymentType.orEmpty()
        }

    /**
     * Null or blank parts are skipped, so a lone paymentTime shows without a separator.
     */
    val payInfo: String
        get() = listOfNotNull(paymentTime, paymentDistributor)
            .filterNot { it.isBlank() }
            .joinToString("·")

    companion object {
        private const val PRODUCT_TYPE_SVIP = "membership_svip"
        private const val PAYMENT_TYPE_SUBSCRIBE = "subscribe"
        private const val PAYMENT_TYPE_RENEWAL = "renewal"
    }
}
