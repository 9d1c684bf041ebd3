package network

/**
 * The address an image or page path stands for: a full http(s) address as it is, a path relative
 * to the server joined to the current base URL, and null or blank as null.
 */
fun String?.toUrl(): String? {
    if (this.isNullOrBlank()) return null
    if (startsWith("http://") || startsWith("https://")) return this
    return NetworkConfig.getBaseUrl().trimEnd('/') + "/" + trimStart('/')
}
