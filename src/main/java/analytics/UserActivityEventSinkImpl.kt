/*
 * Forwards user activity events unchanged to MoonAnalytics.track; property values may be null.
 */
package analytics

import app.analytics.MoonAnalytics

/**
 * 用户活跃事件出口。
 */
object UserActivityEventSinkImpl : UserActivityEventSink {
    override fun sendEvent(
        eventType: String,
        eventName: String,
        properties: Map<String, Any?>
    ) {
        MoonAnalytics.track(eventType, eventName, properties)
    }
}
