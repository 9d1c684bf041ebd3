package analytics

import tracking.EventTracker

object ReportEventSinkImpl : ReportEventSink {
    /**
     * Accepts null property values and passes them to EventTracker as given.
     */
    override fun sendEvent(
        eventType: String,
        eventName: String,
        properties: Map<String, Any?>
    ) {
        EventTracker.instance.track(eventType, eventName, properties)
    }
}
