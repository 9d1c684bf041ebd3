/*
 * Holds a report product's id, title, subtitle, cover image URL and an optional VIP-free badge
 * flag.
 */
package com.evnozo.yuejian.bean

data class ReportProductSummaryBean(
    val reportProductId: String?,
    val title: String?,
    val subtitle: String?,
    val coverImageUrl: String?,
    val showVipFreeBadge: Boolean? = null
)
