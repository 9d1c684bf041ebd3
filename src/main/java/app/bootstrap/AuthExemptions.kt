package app.bootstrap

import okhttp3.Request

/**
 * Requests sent with the Authorization they were made with (header X-Moon-Request-Policy:
 * authentication-snapshot): a rejection of them never renews the session (AuthInterceptor).
 */
object AuthExemptions {
    @JvmStatic
    fun isExempt(request: Request): Boolean =
        request.header("X-Moon-Request-Policy") == "authentication-snapshot"
}
