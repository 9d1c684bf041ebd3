package app.auth

import app.bootstrap.HttpConfig
import okhttp3.Interceptor

/**
 * Wires in the signing and session-renewal interceptors and reports no API exception as retryable.
 */
internal class SessionHttpConfig : HttpConfig {
    override fun isRetryable(apiException: Exception): Boolean = false

    override fun signatureInterceptor(): Interceptor = AuthSignatureInterceptor()

    override fun authInterceptor(): Interceptor = AuthInterceptor()
}
