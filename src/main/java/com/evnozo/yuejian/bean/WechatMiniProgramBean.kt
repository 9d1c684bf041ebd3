/*
 * Describes a mini-program share target and parses two of its string fields into typed values.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class WechatMiniProgramBean(
    val webpageUrl: String? = null,
    val userName: String? = null,
    val path: String? = null,
    val withShareTicket: String? = null,
    val miniprogramType: String? = null
) {
    /**
     * Non-numeric or out-of-range values, e.g. "5", become 0.
     */
    val miniProgramTypeValue: Int
        get() = miniprogramType?.toIntOrNull()?.takeIf { it in 0..2 } ?: 0

    /**
     * " TRUE " counts as true after trimming.
     */
    val shareTicketEnabled: Boolean
        get() = when (withShareTicket?.trim()?.lowercase()) {
            "1", "yes", "true" -> true
            else -> false
        }
}
