/*
 * Parses notification extras and checks them against the running environment. parse accepts only
 * an outer JSON object whose solrato string holds a second JSON object with an exact key set,
 * version 1 and an open_app action. validateBinding then requires a matching environment and, for
 * private payloads, passes the environment, user and version to the supplied callback for a final
 * decision.
 */
package push

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

/**
 * Valid notifications are either broadcasts with no recipient fields, or private payloads
 * with a positive recipient binding version. Other shapes and unknown fields are rejected.
 */
data class PushNotification(
    val deliveryId: String,
    val environment: String,
    val recipientUserId: String? = null,
    val bindingVersion: Long? = null,
) {
    val isBroadcast: Boolean get() = recipientUserId == null

    fun validateBinding(
        runtimeEnvironment: String?,
        binding: (String, String, Long) -> Boolean,
    ): Boolean {
        // A null runtime environment never matches, so every notification fails when none is
        // given.
        if (environment != runtimeEnvironment) return false
        if (isBroadcast) return true
        // parse sets both fields on every private result, but a PushNotification built directly
        // with a user and no version would throw here.
        return binding(environment, requireNotNull(recipientUserId), requireNotNull(bindingVersion))
    }

    companion object {
        fun parse(extras: String?): PushNotification? = runCatching {
            // Inside the inline runCatching lambda, this return exits parse itself. Extras over
            // 8192 characters are refused before any parsing.
            if (extras.isNullOrBlank() || extras.length > 8_192) return null
            val root = JsonParser().parse(extras).asJsonObject
            if (root.has("route") || root.has("params")) {
                return@runCatching null
            }
            val serialized = root.get("solrato")
                ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }
                ?.asString
                ?: return null
            val moon = JsonParser().parse(serialized).asJsonObject
            val hasScope = moon.has("scope") && !moon.get("scope").isJsonNull
            val expected = buildSet {
                addAll(setOf("version", "deliveryId", "action", "environment"))
                if (hasScope) {
                    add("scope")
                } else {
                    addAll(setOf("recipientUserId", "bindingVersion"))
                    // A scope key holding JSON null is accepted on private payloads, because it is
                    // then added to the expected set.
                    if (moon.has("scope")) add("scope")
                }
            }
            // Keys must match exactly, so a single extra or missing key rejects the payload.
            if (moon.entrySet().map { it.key }.toSet() != expected) return@runCatching null
            if (moon.longField("version") != 1L) return@runCatching null
            if (hasScope) {
                if (moon.stringField("scope") != "broadcast") return@runCatching null
            }
            val action = moon.get("action")
                ?.takeIf { it.isJsonObject }
                ?.asJsonObject
                ?: return null
            if (action.entrySet().map { it.key }.toSet() != setOf("type") ||
                action.stringField("type") != "open_app"
            ) return@runCatching null
            val deliveryId = moon.stringField("deliveryId") ?: return@runCatching null
            if (Regex("[0-9a-fA-F]{8}(-[0-9a-fA-F]{4}){3}-[0-9a-fA-F]{12}").matches(deliveryId).not()) {
                return@runCatching null
            }
            // Rewrites the matched id in lowercase canonical form, so ABCDEF12-… becomes
            // abcdef12-….
            val canonicalDelivery = UUID.fromString(deliveryId).toString()
            val environment = moon.stringField("environment")
                ?.takeIf { it in listOf("dev", "test", "prod") }
                ?: return@runCatching null
            if (hasScope) return@runCatching PushNotification(canonicalDelivery, environment)

            val userId = moon.stringField("recipientUserId")?.takeIf { it.isNotBlank() }
                ?: return@runCatching null
            // Zero, negative and non-integer versions are rejected.
            val version = moon.longField("bindingVersion")?.takeIf { it > 0 } ?: return@runCatching null
            PushNotification(canonicalDelivery, environment, userId, version)
        }.getOrNull()

        private fun JsonObject.stringField(name: String): String? {
            val element = get(name) ?: return null
            return if (element.isJsonPrimitive && element.asJsonPrimitive.isString) element.asString else null
        }

        private fun JsonObject.longField(name: String): Long? {
            val element = get(name) ?: return null
            if (!element.isJsonPrimitive || !element.asJsonPrimitive.isNumber) return null
            // The primitive's JSON text must be plain digits, so 1.0, -3 or 1e2 fail. Digit
            // strings beyond the Long range fail toLongOrNull.
            val text = element.asJsonPrimitive.toString()
            if (Regex("[0-9]+").matches(text).not()) return null
            return text.toLongOrNull()
        }
    }
}
