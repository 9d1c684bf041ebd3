/*
 * Forwards every event to MoonAnalytics.track unchanged, serving as the default implementation of
 * TertiaryEventSink.
 */
package analytics

import app.analytics.MoonAnalytics

/** 默认 sink：直接转发到 [MoonAnalytics]。 */
object DefaultEventSinkC : TertiaryEventSink {

    override fun track(eventType: String, eventName: String, properties: Map<String, Any?>) {
        MoonAnalytics.track(eventType, eventName, properties)
    }
}
