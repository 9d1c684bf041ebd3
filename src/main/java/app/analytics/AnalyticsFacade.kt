/*
 * Passes each AnalyticsRuntime call through to an EventTracker. Property keys are turned into
 * strings first.
 */
package app.analytics

import analytics2.EventTracker

internal class AnalyticsFacade(
    private val client: EventTracker
) : AnalyticsRuntime {
    override fun track(
        eventType: String,
        eventName: String,
        properties: Map<*, *>,
        scopeKey: String,
        timestamp: Long?
    ) {
        // mapKeys uses toString on each key, so keys that give the same string collide and only
        // the last value is kept.
        client.track(
            eventType = eventType,
            eventName = eventName,
            properties = properties.mapKeys { it.key.toString() },
            scopeKey = scopeKey,
            timestamp = timestamp
        )
    }

    override fun clearScope(scopeKey: String) {
        // Clearing a scope is done by flushing that scope on the tracker.
        client.flush(scopeKey)
    }
}
