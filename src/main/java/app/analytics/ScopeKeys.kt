package app.analytics

internal object ScopeKeys {
    const val GuestScopeKey = "guest"

    fun resolveScopeKey(scopeKey: String?): String {
        return scopeKey.normalizeScopeKey()
    }

    fun isUploadDeferred(eventScopeKey: String?, currentScopeKey: String?): Boolean {
        return eventScopeKey.isScopeMismatch(currentScopeKey)
    }

    // Guest uploads are sent without the Authorization header.
    fun scopedHeaders(headers: Map<String, String>, scopeKey: String): Map<String, String> {
        if (scopeKey != GuestScopeKey) {
            return headers
        }
        return headers.filterKeys { it != "Authorization" }
    }

    /**
     * null, "" and "   " all become "guest".
     */
    fun String?.normalizeScopeKey(): String {
        return this?.takeIf { it.isNotBlank() } ?: GuestScopeKey
    }

    // Events of a non-guest scope wait until that scope is the current one again.
    fun String?.isScopeMismatch(currentScopeKey: String?): Boolean {
        // Guest events are never deferred. An event of "u1" waits while "u2" is current.
        return this != GuestScopeKey && this != currentScopeKey
    }
}
