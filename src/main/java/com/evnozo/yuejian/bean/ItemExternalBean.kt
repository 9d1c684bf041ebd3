/*
 * Pairs a nullable title with a nullable URL string, both read-only after construction.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ItemExternalBean(
    val title: String?,
    val url: String?,
)
