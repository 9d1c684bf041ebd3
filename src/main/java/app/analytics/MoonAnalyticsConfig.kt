/*
 * Settings for the analytics runtime: cache capacity, batch size, flush triggers, debug logging
 * and endpoint override.
 */
package app.analytics

data class MoonAnalyticsConfig(
    val env: Environment,
    val debug: Boolean = false,
    val maxCacheCount: Int = 100,
    val batchSize: Int = 20,
    val flushOnInit: Boolean = true,
    val flushOnForeground: Boolean = true,
    val endpointOverride: String? = null
)
