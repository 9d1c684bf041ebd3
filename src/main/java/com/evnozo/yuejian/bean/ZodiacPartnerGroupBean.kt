/*
 * Groups partner strings under a code and title, with every field nullable.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ZodiacPartnerGroupBean(
    val code: String?,
    val title: String?,
    val items: ArrayList<String>?
)
