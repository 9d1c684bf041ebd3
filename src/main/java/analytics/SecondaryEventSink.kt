/*
 * NatalOverviewAnalytics sends every one of its page events through this track method.
 */
package analytics

/**
 * 事件出口。
 */
interface SecondaryEventSink {
    fun track(
        eventType: String,
        eventName: String,
        properties: Map<String, Any?>
    )
}
