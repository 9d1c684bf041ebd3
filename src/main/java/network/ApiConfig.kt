package network

/** The base URL the SSE readers build their stream URLs on. */
object ApiConfig {
    @JvmStatic
    fun getBaseUrl(): String = NetworkConfig.getBaseUrl()

    @JvmStatic
    fun defaultBaseUrl(): String = NetworkConfig.getBaseUrl()

    @JvmStatic
    fun c(): String = NetworkConfig.getBaseUrl()
}
