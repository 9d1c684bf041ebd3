/*
 * One sendEvent method, whose properties map may carry null values.
 */
package analytics

/**
 * 用户行为事件的出口。
 */
interface UserActivityEventSink {
    fun sendEvent(
        eventType: String,
        eventName: String,
        properties: Map<String, Any?>
    )
}
