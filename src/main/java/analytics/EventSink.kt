/*
 * Its single method is track rather than sendEvent; property values may be null.
 */
package analytics

/**
 * 事件出口。
 */
interface EventSink {
    fun track(
        eventType: String,
        eventName: String,
        properties: Map<String, Any?>
    )
}
