package analytics

import tracking.EventTracker

object FeatureEventSinkImpl : FeatureEventSink {
    /**
     * Property values are non-null here, unlike the Any? sinks.
     */
    override fun sendEvent(
        eventType: String,
        eventName: String,
        properties: Map<String, Any>
    ) {
        EventTracker.instance.track(eventType, eventName, properties)
    }
}
