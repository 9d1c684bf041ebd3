package app.auth

/** Why the gateway rejected the token a request carried (AuthInterceptor.classifyResponse). */
internal enum class RejectionReason {
    TOKEN_EXPIRED,
    PERMISSION_DENIED;

    companion object {
        /** The error codes that reject the access token; any other code gives null. */
        fun fromCode(code: String?): RejectionReason? = when (code) {
            "ACCESS_TOKEN_EXPIRED" -> TOKEN_EXPIRED
            "C_USER_PERMISSION_DENIED" -> PERMISSION_DENIED
            else -> null
        }
    }
}
