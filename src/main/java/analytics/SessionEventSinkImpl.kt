package analytics

import tracking.EventTracker

object SessionEventSinkImpl : SessionEventSink {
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
