/*
 * Passes the event type, the event name and a property map that may hold null values unchanged to
 * MoonAnalytics.track.
 */
package analytics

import app.analytics.MoonAnalytics

/**
 * 应用启动与关闭事件出口。
 */
object AppActivitySinkImpl : AppActivityEventSink {
    override fun sendEvent(
        eventType: String,
        eventName: String,
        properties: Map<String, Any?>
    ) {
        MoonAnalytics.track(eventType, eventName, properties)
    }
}
