package app.analytics

/**
 * All lists default to empty, so init works without any extensions.
 */
data class MoonAnalyticsExtensions(
    val headerProviders: List<HeaderProvider> = emptyList(),
    val commonPropertyProviders: List<CommonPropertiesProvider> = emptyList(),
    val eventInterceptors: List<EventInterceptor> = emptyList()
)
