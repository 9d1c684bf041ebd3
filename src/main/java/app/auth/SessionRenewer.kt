/*
 * Decides, under one lock, whether a rejected session can be renewed, and returns the
 * Authorization value to retry with. refreshAuthorization compares the live session with the one
 * the request used. It may confirm the rejection through the user-center endpoint, then refreshes
 * through RefreshServer and records or expires the session through SessionStore. After every
 * network call it re-checks that the same account, generation and gateway are still current, and
 * it returns null otherwise.
 */
package app.auth

import okio.ByteString.Companion.decodeBase64
import com.google.gson.JsonParser
import com.google.gson.JsonParseException
import com.synonor.common.utils.LoginUtils.Session

internal class SessionRenewer(
    private val store: SessionStore,
    private val server: RefreshServer,
    private val currentGateway: () -> String,
) {
    /**
     * Serializes refreshes, so a second caller waiting here finds the tokens the first caller
     * renewed and reuses them without a new refresh.
     */
    @Synchronized
    fun refreshAuthorization(
        original: Session,
        gateway: String,
        rejection: RejectionReason,
        profileWasSuccessful: Boolean,
    ): String? {
        val current = currentMatching(gateway, original) ?: return null

        // The tokens were already replaced since the request was sent.
        if (
            current.authorization != original.authorization ||
            current.refreshToken != original.refreshToken
        ) {
            // A blank current authorization gives null, so nothing is retried.
            return current.authorization.takeIf { it.isNotBlank() }
        }

        if (rejection == RejectionReason.PERMISSION_DENIED && !profileWasSuccessful) {
            val accepted = server.checkUserCenter(gateway, original.authorization)
            if (!accepted) return null
        }

        currentMatching(gateway, original) ?: return null

        val tokenSubject = extractSubject(original.refreshToken)
        // A blank refresh token, or one whose sub claim names another account, ends the session
        // without a server call; a token whose subject cannot be read is still sent.
        val refresh = if (
            original.refreshToken.isBlank() ||
            (tokenSubject != null && tokenSubject != original.accountId)
        ) {
            RefreshResult.Expired
        } else {
            server.refreshToken(gateway, original.refreshToken)
        }

        currentMatching(gateway, original) ?: return null

        return when (refresh) {
            is RefreshResult.Renewed -> {
                if (store.renew(original, refresh.tokens)) {
                    // Reads the stored session back, so the caller gets what was actually saved,
                    // or null if the session changed meanwhile.
                    currentMatching(gateway, original)?.authorization
                } else {
                    null
                }
            }

            RefreshResult.Expired -> {
                store.expire(original)
                null
            }

            RefreshResult.Failed -> null
        }
    }

    /**
     * Null when nobody is logged in, the gateway has changed, or the logged-in account or
     * generation differs from the given session.
     */
    private fun currentMatching(baseUrl: String, session: Session): Session? {
        val current = store.current() ?: return null

        return current.takeIf {
            baseUrl == currentGateway() &&
                it.accountId == session.accountId &&
                it.generation == session.generation
        }
    }

    // Reads the "sub" claim from the payload part of a JWT.
    private fun extractSubject(token: String): String? {
        return try {
            // limit = 3 keeps any further dots inside the third part, so only the middle payload
            // segment is read.
            val segments = token.split('.', limit = 3)
            if (segments.size != 3) {
                return null
            }
            // Invalid Base64 gives null instead of throwing.
            val payload = segments[1].decodeBase64()?.utf8() ?: return null
            val claims = JsonParser().parse(payload)
            if (!claims.isJsonObject) {
                return null
            }
            val subjectElement = claims.asJsonObject.get("sub")
            if (subjectElement == null || !subjectElement.isJsonPrimitive) {
                return null
            }
            subjectElement.asString
        } catch (ignored: JsonParseException) {
            null
        }
    }
}
