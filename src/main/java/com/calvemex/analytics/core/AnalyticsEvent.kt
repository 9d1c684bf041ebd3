/*
 * Holds one analytics event: its type, name, timestamp and free-form properties.
 */
package com.calvemex.analytics.core

import annotation.AnalyticsModel

@AnalyticsModel
data class AnalyticsEvent(
    val eventType: String,
    val eventName: String,
    val timestamp: Long,
    val properties: Map<String, Any?>,
)
