/*
 * Watches gateway requests sent with the current session's token. When a reply signals a token
 * rejection, it renews the session once and resends the request with the new Authorization header.
 * intercept lets exempt, signed and non-gateway requests through, sends the request, and asks
 * classifyResponse for a RejectionReason. It then hands off to the SessionRenewer kept in the
 * companion object, which is wired to a SessionStore backed by LoginUtils and a RefreshServer that
 * calls the refresh and user-center endpoints through parseResponse. Because the renewer lives in
 * the companion, every AuthInterceptor instance shares it and its lock.
 */
package app.auth

import retrofit2.Call
import app.bootstrap.AuthExemptions
import app.bootstrap.FormBodyBuilder
import app.common.util.JsonUtils
import com.google.gson.JsonParseException
import com.synonor.base.event.EventDispatcher
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.LoginUtils.Session
import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.bean.RefreshTokenBean
import event.DiaryUpdateEvent
import network.EndpointConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

class AuthInterceptor : Interceptor {

    @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        if (AuthExemptions.isExempt(originalRequest)) {
            return chain.proceed(originalRequest)
        }
        // Requests tagged by RequestSigner pass straight through, so this interceptor never
        // resends them.
        if (RequestSigner.getInstance().hasSignatureTag(originalRequest)) {
            return chain.proceed(originalRequest)
        }

        val baseUrl = EndpointConfig.getEndpointApi()
        val parsedBase = baseUrl.toHttpUrlOrNull()
        // If the configured endpoint is not a valid URL there is no gateway to match, so the
        // request is sent unchanged.
        val gatewayUrl = parsedBase?.resolve("api/gateway/") ?: return chain.proceed(originalRequest)

        val requestUrl = originalRequest.url
        // Only requests to the gateway's exact origin are handled; a different scheme, host or
        // port skips renewal.
        if (requestUrl.scheme != gatewayUrl.scheme ||
            requestUrl.host != gatewayUrl.host ||
            requestUrl.port != gatewayUrl.port
        ) {
            return chain.proceed(originalRequest)
        }

        // A prefix test on the encoded path, so for example .../api/gateway/v1/user/center matches
        // while .../api/other does not.
        if (!requestUrl.encodedPath.startsWith(gatewayUrl.encodedPath)) {
            return chain.proceed(originalRequest)
        }

        // Only requests sent with the current session's token take part in renewal.
        val session = LoginUtils.currentSession()
            ?.takeIf { it.authorization == originalRequest.header("Authorization").orEmpty() }
        // The request is sent before the session check, so requests without a matching session
        // still go through exactly once.
        val response = chain.proceed(originalRequest)
        if (session == null) {
            return response
        }

        // True only for GET on the gateway's "profiles" path; classifyResponse then treats a 500
        // from that path as a permission rejection.
        val profileWasSuccessful =
            originalRequest.method == "GET" &&
                requestUrl.encodedPath == gatewayUrl.encodedPath + "profiles"
        // A null reason means the reply is not a recognised rejection, and it is returned as is.
        val reason = classifyResponse(response, profileWasSuccessful) ?: return response
        // True for GET on "v1/user/center"; when set, the renewer skips its own user-center check
        // for a permission rejection.
        val checkUserCenter =
            originalRequest.method == "GET" &&
                requestUrl.encodedPath == gatewayUrl.encodedPath + "v1/user/center"

        // Null means no new token is available, because the session changed, the refresh failed or
        // the session expired, so the original reply stands.
        val authorization = renewer.refreshAuthorization(
            original = session,
            gateway = baseUrl,
            rejection = reason,
            profileWasSuccessful = checkUserCenter,
        ) ?: return response

        // After a permission rejection only GET and HEAD are resent; other methods get the
        // original reply even though the token may already be renewed.
        if (
            reason == RejectionReason.PERMISSION_DENIED &&
            originalRequest.method !in SAFE_METHODS
        ) {
            return response
        }

        // The first reply must be closed before the chain proceeds again, or its body and
        // connection stay held.
        response.close()

        val requestWithNewAuth = originalRequest
            .newBuilder()
            .header("Authorization", authorization)
            .build()

        // The retry goes through the chain once more, and its reply is returned whatever its
        // status.
        return chain.proceed(requestWithNewAuth)
    }

    companion object {
        /**
         * Returns a reason only for 2xx, 401 or 403 replies with a small JSON body whose
         * BaseResponse has success == false and a code that RejectionReason.fromCode maps, plus
         * the 500 profile case; everything else yields null.
         */
        @Throws(IOException::class)
        internal fun classifyResponse(response: Response, profileSuccess: Boolean): RejectionReason? {
            // A failing profile request is treated as a permission rejection.
            if (profileSuccess && response.code == 500) {
                return RejectionReason.PERMISSION_DENIED
            }

            // Other error statuses, such as 404 or 502, are never classified.
            if (!response.isSuccessful && response.code != 401 && response.code != 403) {
                return null
            }

            val contentType = response.body?.contentType()?.toString()
            if (!isJsonContentType(contentType)) {
                return null
            }

            // peekBody copies up to 16384 bytes without consuming the body, so the caller can
            // still read the full reply.
            val body = response.peekBody(16384)
            // Reaching the limit means the JSON may be cut off, so such bodies are not parsed.
            if (body.contentLength() >= 16384L) {
                return null
            }

            return try {
                val parsed: BaseResponse<*>? = JsonUtils.fromJson(
                    body.string(),
                    BaseResponse::class.java,
                ) as? BaseResponse<*>
                // A failed parse, success true and a missing success flag all count as no
                // rejection.
                if (parsed == null || parsed.success != false) {
                    null
                } else {
                    RejectionReason.fromCode(parsed.code)
                }
            } catch (ignored: JsonParseException) {
                null
            }
        }

        /**
         * Only the media type before any parameters is compared, case-insensitively, so
         * "application/json; charset=utf-8" and "application/problem+json" match; null gives
         * false.
         */
        fun isJsonContentType(value: String?): Boolean {
            val mediaType = value
                ?.substringBefore(';')
                ?.trim()
                .orEmpty()

            return mediaType.equals("application/json", ignoreCase = true) ||
                mediaType.endsWith("+json", ignoreCase = true)
        }

        // Error bodies of 401/403 replies are reduced to a failed response carrying only the code.
        private fun parseResponse(call: Call<*>): BaseResponse<*>? {
            // Network and conversion failures yield null, which the callers treat as a failed
            // refresh or a failed user-center check.
            val response = try {
                call.execute()
            } catch (ignored: IOException) {
                return null
            } catch (ignored: JsonParseException) {
                return null
            }

            // A successful reply's converted body is returned unchanged, and it may be null.
            if (response.isSuccessful) return response.body() as BaseResponse<*>?

            val body = response.errorBody() ?: return null
            return try {
                // use closes the error body even on the early returns inside the block.
                body.use {
                    // Error replies other than 401 or 403 give null.
                    if (response.code() !in listOf(401, 403)) return null
                    if (!isJsonContentType(it.contentType()?.toString())) return null
                    (JsonUtils.fromJson(it.string(), BaseResponse::class.java) as? BaseResponse<*>)
                        ?.let { parsed -> BaseResponse<Any?>(null, null, parsed.code, false) }
                }
            } catch (ignored: IOException) {
                null
            } catch (ignored: JsonParseException) {
                null
            }
        }

        /**
         * Adapts LoginUtils to SessionStore; renew and expire delegate to renewIfCurrent and
         * expireIfCurrent with the session the request was sent with.
         */
        private val sessionStore: SessionStore =
            object : SessionStore {
                override fun current(): Session? = LoginUtils.currentSession()

                // The !! operators hold because RefreshResult.parse only builds Renewed when both
                // tokens are non-blank.
                override fun renew(session: Session, tokens: RefreshTokenBean): Boolean =
                    LoginUtils.renewIfCurrent(
                        session = session,
                        authorization = tokens.accessToken!!,
                        refreshToken = tokens.refreshToken!!,
                        tokenType = tokens.tokenType,
                    )

                override fun expire(session: Session) {
                    // The event is posted only when expireIfCurrent returns true.
                    if (LoginUtils.expireIfCurrent(session)) {
                        EventDispatcher.getInstance().postEvent(
                            DiaryUpdateEvent(12),
                        )
                    }
                }
            }

        /**
         * Builds endpoint URLs from the gateway string captured when the request was intercepted.
         */
        private val refreshServer: RefreshServer =
            object : RefreshServer {
                override fun refreshToken(baseUrl: String, refreshToken: String): RefreshResult {
                    val refreshUrl = baseUrl.toHttpUrlOrNull()
                        ?.resolve("api/gateway/v1/user/refresh_token")
                        ?: throw IllegalArgumentException("Required value was null.")

                    val formBody = FormBodyBuilder
                        .create()
                        .add("refreshToken", refreshToken)
                        .build()

                    val refreshResponse = parseResponse(
                        NetworkServiceInitializer
                            .snapshotService
                            .refreshToken(refreshUrl.toString(), formBody),
                    )

                    // A missing or unreadable reply counts as Failed, which leaves the session in
                    // place.
                    return refreshResponse?.let { RefreshResult.parse(it) } ?: RefreshResult.Failed
                }

                // Returns true only when the user-center call is itself rejected with success ==
                // false and a code fromCode recognises; a successful call or a network error
                // returns false, and the renewer then stops.
                override fun checkUserCenter(baseUrl: String, authorization: String): Boolean {
                    val centerUrl = baseUrl.toHttpUrlOrNull()
                        ?.resolve("api/gateway/v1/user/center")
                        ?: throw IllegalArgumentException("Required value was null.")

                    val response = parseResponse(
                        NetworkServiceInitializer.snapshotService.getUserAuthorization(
                            centerUrl.toString(),
                            authorization,
                        ),
                    )

                    return response != null &&
                        response.success == false &&
                        RejectionReason.fromCode(response.code) != null
                }
            }

        /**
         * Passing currentGateway lets the renewer abort if the endpoint changes while a refresh is
         * in progress.
         */
        private val renewer: SessionRenewer =
            SessionRenewer(
                store = sessionStore,
                server = refreshServer,
                currentGateway = EndpointConfig::getEndpointApi,
            )

        /**
         * The only methods resent after a PERMISSION_DENIED rejection.
         */
        private val SAFE_METHODS = setOf("GET", "HEAD")
    }
}
