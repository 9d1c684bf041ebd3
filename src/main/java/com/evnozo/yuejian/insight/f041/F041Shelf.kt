/*
 * Immutable data holder: a required view string, three nullable strings, and a nullable group list
 * that defaults to empty.
 */
package com.evnozo.yuejian.insight.f041

import annotation.AnalyticsModel

@AnalyticsModel
data class F041Shelf(
    val view: String,
    val friendProfileId: String?,
    val pageSubtitle: String?,
    val reportStateStatus: String?,
    val groups: List<F041Group>? = emptyList()
)
