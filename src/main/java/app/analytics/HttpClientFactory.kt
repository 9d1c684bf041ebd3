/*
 * Returns a fresh OkHttp client with default settings as a call factory.
 */
package app.analytics

import okhttp3.Call
import okhttp3.OkHttpClient

internal object HttpClientFactory {
    fun createClientBuilder(): Call.Factory {
        return OkHttpClient.Builder().build()
    }
}
