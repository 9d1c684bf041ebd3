/*
 * Holds a nullable total count and two quota values kept as strings.
 */
package com.evnozo.yuejian.bean

data class CaldelioNumberBean(
    val total: Int?,
    val xingCoinQuota: String?,
    val giftedXingCoinQuota: String?
)
