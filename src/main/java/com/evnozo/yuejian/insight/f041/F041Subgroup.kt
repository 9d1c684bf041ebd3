/*
 * Immutable data holder pairing an id and title with a nullable card list that defaults to empty.
 */
package com.evnozo.yuejian.insight.f041

import annotation.AnalyticsModel

@AnalyticsModel
data class F041Subgroup(
    val id: String,
    val title: String,
    val items: List<F041Card>? = emptyList()
)
