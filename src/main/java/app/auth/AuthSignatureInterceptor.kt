package app.auth

import okhttp3.Interceptor
import okhttp3.Response

/** Signs the requests tagged for signing (RequestSigner); others pass unchanged. */
class AuthSignatureInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val signer = RequestSigner.getInstance()
        return chain.proceed(if (signer.hasSignatureTag(request)) signer.sign(request) else request)
    }
}
