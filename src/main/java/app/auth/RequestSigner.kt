package app.auth

import okhttp3.Request
import okio.Buffer
import java.security.MessageDigest

/**
 * Signs the requests that ask for it with the fixed header X-Api-Signature-Required: true (captcha
 * and login): the marker is replaced by a timestamp and the SHA-256 digest of method, path,
 * timestamp and body.
 */
class RequestSigner private constructor() {

    fun hasSignatureTag(request: Request): Boolean = request.header(TAG_HEADER) == "true"

    fun sign(request: Request, timestamp: Long = System.currentTimeMillis()): Request {
        val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
        return request.newBuilder()
            .removeHeader(TAG_HEADER)
            .header("X-Api-Timestamp", timestamp.toString())
            .header("X-Api-Signature", digest(request.method, request.url.encodedPath, timestamp.toString(), body))
            .build()
    }

    companion object {
        const val TAG_HEADER = "X-Api-Signature-Required"

        private val instance = RequestSigner()

        @JvmStatic
        fun getInstance(): RequestSigner = instance

        @JvmStatic
        fun digest(method: String, path: String, timestamp: String, body: String): String =
            MessageDigest.getInstance("SHA-256")
                .digest("$method\n$path\n$timestamp\n$body".toByteArray())
                .joinToString("") { "%02x".format(it) }
    }
}
