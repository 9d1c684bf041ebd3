/*
 * Unlike AnalyticsSink, property values here are non-null and no page exit id is passed.
 */
package analytics

/**
 * 业务事件的出口。
 */
interface BusinessEventSink {
    fun sendEvent(
        eventType: String,
        eventName: String,
        properties: Map<String, Any>
    )
}
