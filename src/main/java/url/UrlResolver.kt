package url

import android.net.Uri

/**
 * Turns a page's url parameter into a web address an outside browser can open: an http or https
 * url with a host, or null when the value is missing or is not such an address.
 */
object UrlResolver {
    fun resolve(value: Any?): Uri? {
        val text = value?.toString()?.trim().orEmpty()
        val uri = Uri.parse(text)
        val scheme = uri.scheme?.lowercase()
        return uri.takeIf { (scheme == "http" || scheme == "https") && !it.host.isNullOrEmpty() }
    }
}
