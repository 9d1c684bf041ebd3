/*
 * Optional plug-ins handed to the runtime: extra header sources, common property providers and
 * event interceptors, all empty by default.
 */
package app.analytics

import analytics2.CommonPropertyProvider
import analytics2.EventInterceptor
import analytics2.HeaderSource

data class MoonAnalyticsExtensions(
    val headerProviders: List<HeaderSource> = emptyList(),
    val commonPropertyProviders: List<CommonPropertyProvider> = emptyList(),
    val eventInterceptors: List<EventInterceptor> = emptyList()
)
