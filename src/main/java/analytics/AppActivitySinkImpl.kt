package analytics

import tracking.EventTracker

/**
 * 应用启动与关闭事件出口。
 */
object AppActivitySinkImpl : AppActivityEventSink {
    /**
     * Forwards unchanged. Values may be Long timestamps and durations, or the startup type.
     */
    override fun sendEvent(
        eventType: String,
        eventName: String,
        properties: Map<String, Any?>
    ) {
        EventTracker.instance.track(eventType, eventName, properties)
    }
}
