/*
 * Forwards events to MoonAnalytics.track together with an optional page exit id, which
 * ConsultHistoryTracker sets only for unexpected exits.
 */
package analytics

import app.analytics.MoonAnalytics

object TimestampedAnalyticsSink : AnalyticsSink {

    override fun sendEvent(
        eventType: String,
        eventName: String,
        properties: Map<String, Any?>,
        pageExitId: Long?
    ) {
        MoonAnalytics.track(eventType, eventName, properties, pageExitId)
    }
}
