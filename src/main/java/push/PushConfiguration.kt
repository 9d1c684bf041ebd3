/*
 * Builds a push configuration from an endpoint by appending the gateway path and checking the
 * resulting URL. If any value is configured, all three must be present and match that URL.
 * Otherwise only two known gateways are accepted, each mapped to an environment and a default app
 * id. Every mismatch returns null.
 */
package push

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

data class PushConfiguration(
    val gateway: String,
    val environment: String,
    val appId: String
) {
    companion object {
        fun create(
            endpoint: String,
            configuredGateway: String,
            configuredEnvironment: String,
            configuredAppId: String,
            allowPrivateHttps: Boolean
        ): PushConfiguration? {
            val gateway = endpoint.trimEnd('/') + "/api/gateway"
            val url = gateway.toHttpUrlOrNull() ?: return null
            // Rejects URLs with credentials, a query or a fragment, and non-HTTPS URLs unless
            // allowPrivateHttps is set.
            if (url.username.isNotEmpty() || url.password.isNotEmpty() || url.query != null || url.fragment != null || !url.isHttps && !allowPrivateHttps) return null
            if (listOf(configuredGateway, configuredEnvironment, configuredAppId).any { it.isNotBlank() }) {
                // Any configured value requires a complete configuration matching the endpoint.
                if (configuredGateway.trimEnd('/') == gateway && configuredEnvironment in listOf("dev", "test", "prod") && configuredAppId.isNotBlank()) {
                    return PushConfiguration(gateway, configuredEnvironment, configuredAppId)
                }
                return null
            }
            // With nothing configured, any other gateway yields null.
            val environment = when (gateway) {
                "https://test.push.example/api/gateway" -> "test"
                "https://push.example/api/gateway" -> "prod"
                else -> return null
            }
            return PushConfiguration(gateway, environment, "com.example.app")
        }
    }
}
