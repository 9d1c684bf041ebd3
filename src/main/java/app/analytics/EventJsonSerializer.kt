/*
 * Turns stored events into one JSON object holding an "events" array. Linked maps keep each
 * entry's keys in the order type, name, timestamp, properties.
 */
package app.analytics

import com.google.gson.Gson
import com.calvemex.analytics.core.StoredAnalyticsEvent

object EventJsonSerializer {
    private val gson = Gson()

    fun serialize(events: List<StoredAnalyticsEvent>): String {
        val payload = linkedMapOf(
            "events" to events.map { event ->
                linkedMapOf(
                    "event_type" to event.eventType,
                    "event_name" to event.eventName,
                    "timestamp" to event.timestamp,
                    "properties" to event.properties
                )
            }
        )
        // With Gson's default settings, map entries whose value is null are left out of the JSON.
        return gson.toJson(payload)
    }
}
