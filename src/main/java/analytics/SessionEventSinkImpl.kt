/*
 * Forwards session events unchanged to MoonAnalytics.track; property values may be null.
 */
package analytics

import app.analytics.MoonAnalytics

object SessionEventSinkImpl : SessionEventSink {
    override fun sendEvent(
        eventType: String,
        eventName: String,
        properties: Map<String, Any?>
    ) {
        MoonAnalytics.track(eventType, eventName, properties)
    }
}
