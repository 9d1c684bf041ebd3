package app.bootstrap

import okhttp3.Interceptor

/** What the app adds to the HTTP client that Bootstrap builds (AppConfig.initialize installs it). */
interface RetrofitProxy {
    fun isRetryable(apiException: Exception): Boolean

    fun signatureInterceptor(): Interceptor

    fun authInterceptor(): Interceptor
}
