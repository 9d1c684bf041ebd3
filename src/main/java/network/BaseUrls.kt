package network

/** The base URLs of the two Retrofit instances (NetworkModule): both are the current server. */
object BaseUrls {
    @JvmStatic
    fun primary(): String = NetworkConfig.getBaseUrl()

    @JvmStatic
    fun secondary(): String = NetworkConfig.getBaseUrl()
}
