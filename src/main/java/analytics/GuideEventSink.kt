/*
 * Takes an event's type, name and properties whose values are all non-null.
 */
package analytics

/**
 * 引导事件的出口。
 */
interface GuideEventSink {
    fun sendEvent(
        eventType: String,
        eventName: String,
        properties: Map<String, Any>
    )
}
