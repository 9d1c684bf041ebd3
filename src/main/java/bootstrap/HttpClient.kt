package bootstrap

import okhttp3.OkHttpClient

/** A plain OkHttp client, shared, for downloads from any address (no gateway headers). */
object HttpClient {
    val instance: OkHttpClient by lazy { OkHttpClient() }
}
