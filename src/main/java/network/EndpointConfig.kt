package network

/** The gateway's base URL as the auth interceptor compares it with each request. */
object EndpointConfig {
    @JvmStatic
    fun getEndpointApi(): String = NetworkConfig.getBaseUrl()
}
