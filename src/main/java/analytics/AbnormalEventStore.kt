/*
 * Remembers, per logged-in account, which abnormal event keys have already been reported, as a
 * JSON string list in preferences keyed by the account id. hasReported reads that list and
 * markReported rewrites it; loadReported discards stored data that fails to parse.
 */
package analytics

import com.synonor.common.utils.LoginUtils

object AbnormalEventStore : AbnormalEventRegistry {
    private const val PREF_KEY = "reported_abnormal_events_"

    override fun hasReported(eventKey: String): Boolean {
        val accountId = LoginUtils.accountId.orEmpty()
        // Without an account every event counts as already reported, so callers skip it;
        // markReported likewise stores nothing then.
        if (accountId.isBlank()) return true
        return loadReported(accountId).contains(eventKey)
    }

    override fun markReported(eventKey: String) {
        val accountId = LoginUtils.accountId.orEmpty()
        if (accountId.isBlank()) return
        // Removing then appending moves a repeated key to the end, so takeLast(200) drops the
        // oldest keys first: 201 distinct keys keep only the last 200.
        val next = (loadReported(accountId).filterNot { it == eventKey } + eventKey).takeLast(200)
        app.common.util.PreferenceUtils.putString(
            "active_consult_analytics",
            storageKey(accountId),
            app.common.util.JsonUtils.toJson(next)
        )
    }

    private fun loadReported(accountId: String): List<String> {
        val raw = app.common.util.PreferenceUtils.getString(
            "active_consult_analytics",
            storageKey(accountId),
            ""
        )
        if (raw.isBlank()) return emptyList()
        return runCatching {
            app.common.util.JsonUtils.fromJsonList(
                raw,
                String::class.java
            ).filter { it.isNotBlank() }
        }.getOrElse {
            // Stored data is unreadable: drop it and start over.
            app.common.util.PreferenceUtils.remove(
                "active_consult_analytics",
                storageKey(accountId)
            )
            emptyList()
        }
    }

    private fun storageKey(accountId: String): String = "$PREF_KEY$accountId"
}
