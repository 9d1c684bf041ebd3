/*
 * Writes tagged debug and error lines to the shared logger, but only when the instance was built
 * with enabled set. Request and response dumps are assembled as multi-line text. Their headers are
 * formatted one per line through the companion, which masks the Authorization value before
 * anything is written.
 */
package app.analytics

import log.Logger

internal class DebugLogger(private val enabled: Boolean) {
    fun logDebug(message: String) {
        if (!enabled) return
        Logger.tag("AcmeTracker").debug(message)
    }

    fun logRequest(
        eventType: String,
        eventName: String,
        url: String,
        method: String,
        headers: Map<String, String>,
        body: String
    ) {
        // The enabled check happens inside logDebug, so with logging off the text is still built
        // but then dropped. Each header ends in its own newline, so body= follows the last header
        // directly, or follows headers= when the map is empty.
        logDebug(
            buildString {
                appendLine("request start")
                appendLine("eventType=$eventType")
                appendLine("eventName=$eventName")
                appendLine("url=$url")
                appendLine("method=$method")
                appendLine("headers=")
                append(formatHeaders(headers))
                append("body=$body")
            }
        )
    }

    fun logResponse(
        eventType: String,
        eventName: String,
        code: Int,
        message: String,
        durationMs: Long,
        headers: Map<String, String>,
        body: String
    ) {
        logDebug(
            buildString {
                appendLine("response end")
                appendLine("eventType=$eventType")
                appendLine("eventName=$eventName")
                appendLine("code=$code")
                appendLine("message=$message")
                appendLine("durationMs=$durationMs")
                appendLine("headers=")
                append(formatHeaders(headers))
                append("body=$body")
            }
        )
    }

    fun logError(message: String) {
        if (!enabled) return
        Logger.tag("AcmeTracker").error(message)
    }

    companion object {
        private val sensitiveHeaders = setOf("Authorization")

        fun formatHeaders(headers: Map<String, String>): String {
            return buildString {
                headers.forEach { (name, value) ->
                    append(name)
                    append(": ")
                    append(redactValue(name, value))
                    append('\n')
                }
            }
        }

        /**
         * Only a header named exactly Authorization is masked, and a Bearer prefix is kept: Bearer
         * abc becomes Bearer ***, Basic xyz becomes ***, and every other header passes unchanged.
         */
        fun redactValue(name: String, value: String): String {
            if (name !in sensitiveHeaders) {
                return value
            }
            if (value.startsWith("Bearer ")) {
                return "Bearer ***"
            }
            return "***"
        }
    }
}
