package analytics

import tracking.EventTracker

object TimestampedAnalyticsSink : AnalyticsSink {

    /**
     * The only sink here that forwards a pageExitId to EventTracker.
     */
    override fun sendEvent(
        eventType: String,
        eventName: String,
        properties: Map<String, Any?>,
        pageExitId: Long?
    ) {
        EventTracker.instance.track(eventType, eventName, properties, pageExitId)
    }
}
