/*
 * Immutable data holder with a required title and optional subtitle and action text.
 */
package com.evnozo.yuejian.insight.f041

import annotation.AnalyticsModel

@AnalyticsModel
data class F041Alleria(
    val title: String,
    val subtitle: String?,
    val action: String?
)
