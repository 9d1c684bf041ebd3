/*
 * Property values must be non-null, so a map with nullable values is not accepted.
 */
package analytics

/**
 * 功能事件的出口。
 */
interface FeatureEventSink {
    fun sendEvent(
        eventType: String,
        eventName: String,
        properties: Map<String, Any>
    )
}
