/*
 * Supplies Retrofit settings that never retry on exceptions, creating new signature and auth
 * interceptors on every call.
 */
package app.auth

import app.bootstrap.RetrofitProxy
import okhttp3.Interceptor

internal class SessionHttpConfig : RetrofitProxy {
    override fun isRetryable(apiException: Exception): Boolean = false

    override fun signatureInterceptor(): Interceptor = AuthSignatureInterceptor()

    override fun authInterceptor(): Interceptor = AuthInterceptor()
}
