package com.calvemex.analytics.core

import annotation.AnalyticsModel
import com.google.gson.j_2

/**
 * The persisted form of an event, with its own id and a scopeKey.
 */
@AnalyticsModel
internal data class StoredAnalyticsEvent(
    val id: String,
    val eventType: String,
    val eventName: String,
    val timestamp: Long,
    val properties: j_2,
    val scopeKey: String,
)
