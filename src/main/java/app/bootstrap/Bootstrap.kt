package app.bootstrap

import app.auth.RequestSigner
import com.synonor.common.utils.LoginUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Builds the HTTP client of the gateway: the session's Authorization, then
 * the signing and session-renewal interceptors that the installed RetrofitProxy supplies.
 */
object Bootstrap {

    // The common device headers are DeviceParams' (device/), which is not in the build yet.
    private val authorization = Interceptor { chain ->
        val request = chain.request()
        val token = LoginUtils.token
        // A request that names its own Authorization, or a signed one, keeps what it has.
        if (RequestSigner.getInstance().hasSignatureTag(request) || request.header("Authorization") != null || token.isEmpty()) {
            chain.proceed(request)
        } else {
            chain.proceed(request.newBuilder().header("Authorization", token).build())
        }
    }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient {
        val proxy = RetrofitProxyHolder.proxy
        return OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(authorization)
            .addInterceptor(proxy.authInterceptor())
            .addInterceptor(proxy.signatureInterceptor())
            .build()
    }
}
