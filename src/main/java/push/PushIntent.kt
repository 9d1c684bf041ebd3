/*
 * Fingerprints the full set of push setup parameters, so changing any one of them, including the
 * bearer, gives a different hash.
 */
package push

import java.security.MessageDigest

/** Push setup parameters; [computeHash] gives a SHA-256 fingerprint over all of them. */
data class PushIntent(
    val gateway: String,
    val environment: String,
    val appId: String,
    val userId: String,
    val bearer: String,
    val registrationId: String,
    val permission: String,
    val appVersion: String,
) {
    fun computeHash(): String {
        val digest = MessageDigest.getInstance("SHA-256")
        // The NUL separator keeps field boundaries distinct, so ("ab","c") and ("a","bc") do not
        // hash alike.
        val seed = listOf(
            gateway,
            environment,
            appId,
            userId,
            bearer,
            registrationId,
            permission,
            appVersion,
        ).joinToString("\u0000")
        // Produces the lowercase hex of the 32-byte digest, which is 64 characters.
        return digest.digest(seed.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}
