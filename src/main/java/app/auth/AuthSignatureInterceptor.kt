package app.auth

import app.analytics.RuntimeHeaderProvider
import app.common.util.AppContext
import com.synonor.common.utils.LoginUtils
import okhttp3.Interceptor
import okhttp3.Response

/** Signs the requests tagged for signing (RequestSigner); others pass unchanged. */
class AuthSignatureInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val signer = RequestSigner.getInstance()
        return chain.proceed(if (signer.hasSignatureTag(request)) signer.sign(request) else request)
    }

    /** The headers a gateway request carries (the device's and the session's), for a web page that asks for them. */
    fun buildHeaders(): Map<String, String> =
        RuntimeHeaderProvider(AppContext.get()).buildHeaders() + ("Authorization" to LoginUtils.token.orEmpty())
}
