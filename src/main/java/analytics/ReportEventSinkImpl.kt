/*
 * Forwards report events unchanged to MoonAnalytics.track; property values may be null.
 */
package analytics

import app.analytics.MoonAnalytics

object ReportEventSinkImpl : ReportEventSink {
    override fun sendEvent(
        eventType: String,
        eventName: String,
        properties: Map<String, Any?>
    ) {
        MoonAnalytics.track(eventType, eventName, properties)
    }
}
