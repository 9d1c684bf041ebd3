/*
 * Picks the upload URL. A non-null override in the config always wins; otherwise production uses
 * its collector and the other three environments share the test collector.
 */
package app.analytics

internal object EndpointResolver {
    fun resolveEndpoint(config: MoonAnalyticsConfig): String {
        config.endpointOverride?.let { return it }
        return when (config.env) {
            Environment.PROD -> "https://collector.acme-tracker.example/batch/collect"
            Environment.DEV,
            Environment.BETA,
            Environment.STAGE -> "http://test-collector.acme-tracker.example/batch/collect"
        }
    }
}
