package app.analytics

/**
 * What MoonAnalytics forwards to once init has built it.
 */
internal interface AnalyticsRuntime {
    fun track(
        eventType: String,
        eventName: String,
        properties: Map<*, *>,
        scopeKey: String,
        timestamp: Long?
    )

    fun clearScope(scopeKey: String)
}
