/*
 * Declares sendEvent with an event's type, name and properties whose values may be null.
 */
package analytics

/**
 * 应用启动与关闭事件的出口。
 */
interface AppActivityEventSink {
    fun sendEvent(
        eventType: String,
        eventName: String,
        properties: Map<String, Any?>
    )
}
