/*
 * Declares sendEvent with an event's type, name and properties that may carry null values.
 */
package analytics

/**
 * 会话事件的出口。
 */
interface SessionEventSink {
    fun sendEvent(
        eventType: String,
        eventName: String,
        properties: Map<String, Any?>
    )
}
