package network

/**
 * The server the app talks to: one of the environments, or a custom base URL (the `custom_base_url`
 * setting, see AppConfig.applyEnvironmentMode) that wins over it. Every base URL ends with "/".
 */
object NetworkConfig {

    /** The base URLs are the gateways PushConfiguration names for "prod" and "test". */
    enum class ServerEnvironment(val baseUrl: String) {
        DEV_MODE("https://test.push.example/"),
        STAGE_MODE("https://test.push.example/"),
        BETA_MODE("https://test.push.example/"),
        PROD_MODE("https://push.example/"),
    }

    @Volatile
    private var environment = ServerEnvironment.PROD_MODE

    @JvmStatic
    @Volatile
    var customBaseUrl: String? = null

    @JvmStatic
    fun setEnvironment(environment: ServerEnvironment) {
        this.environment = environment
    }

    @JvmStatic
    fun environment(): ServerEnvironment = environment

    @JvmStatic
    fun getBaseUrl(): String = customBaseUrl ?: environment.baseUrl

    @JvmStatic
    fun currentBaseUrl(): String = getBaseUrl()

    @JvmStatic
    fun endpoint(): String = getBaseUrl()

    @JvmStatic
    val gateway: String
        get() = getBaseUrl()

    @JvmStatic
    fun host(): String = java.net.URI(getBaseUrl()).host.orEmpty()

    @JvmStatic
    fun currentHost(): String = host()

    /** A path the server gives relative to the base URL becomes absolute; a full URL stays. */
    @JvmStatic
    fun imageUrl(url: String?): String? =
        if (url.isNullOrEmpty() || url.contains("://")) url else getBaseUrl() + url.trimStart('/')
}
