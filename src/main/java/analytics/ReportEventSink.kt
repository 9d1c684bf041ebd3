/*
 * Declares sendEvent taking an event's type, name and properties that may hold nulls.
 */
package analytics

/**
 * 报告事件的出口。
 */
interface ReportEventSink {
    fun sendEvent(
        eventType: String,
        eventName: String,
        properties: Map<String, Any?>
    )
}
