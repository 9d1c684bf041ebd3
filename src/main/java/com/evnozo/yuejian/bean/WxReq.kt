/*
 * Carries payment request fields as nullable strings that default to null, so any field left unset
 * stays null.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import com.google.gson.annotations.SerializedName

/**
 * Gson maps partnerid to the JSON key mchId, and package is backquoted because it is a Kotlin
 * keyword.
 */
@AnalyticsModel
data class WxReq(
        val `package`: String? = null,
        val appId: String? = null,
        val sign: String? = null,
        @field:SerializedName("mchId")
        val partnerid: String? = null,
        val prepayId: String? = null,
        val nonceStr: String? = null,
        val timeStamp: String? = null,
        val outTradeNo: String? = null
) {
}
