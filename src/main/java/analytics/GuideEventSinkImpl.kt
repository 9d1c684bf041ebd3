/*
 * Forwards guide events unchanged to MoonAnalytics.track; the property values must be non-null.
 */
package analytics

import app.analytics.MoonAnalytics

object GuideEventSinkImpl : GuideEventSink {
    override fun sendEvent(
        eventType: String,
        eventName: String,
        properties: Map<String, Any>
    ) {
        MoonAnalytics.track(eventType, eventName, properties)
    }
}
