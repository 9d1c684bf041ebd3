package com.calvemex.analytics.core

import annotations.AnalyticsModel
import com.google.gson.JsonObject

/**
 * The persisted form of an event, with its own id and a scopeKey.
 */
@AnalyticsModel
internal data class StoredAnalyticsEvent(
    val id: String,
    val eventType: String,
    val eventName: String,
    val timestamp: Long,
    val properties: JsonObject,
    val scopeKey: String,
)
