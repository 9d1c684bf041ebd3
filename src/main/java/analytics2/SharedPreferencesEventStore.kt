/*
 * Persists each scope's event queue as one JSON array string in SharedPreferences, with blank
 * scopes mapped to a guest key. All access runs under one lock, and append and removeEvents read
 * the whole list, change it and write it back. Parsing is tolerant: an unreadable array yields an
 * empty queue and malformed entries are skipped.
 */
package analytics2

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.calvemex.analytics.core.StoredAnalyticsEvent

/**
 * 将事件保持在 SharedPreferences 中
 */
class SharedPreferencesEventStore(
    private val preferences: SharedPreferences,
    private val capacity: Int,
) : EventStore {

    constructor(context: Context, capacity: Int) : this(
        preferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE),
        capacity = capacity,
    )

    private val gson = Gson()

    /**
     * Java monitors are reentrant, so append and removeEvents can call getEvents while already
     * holding this lock.
     */
    private val lock = Any()

    override fun getEvents(scopeKey: String): List<StoredAnalyticsEvent> {
        synchronized(lock) {
            val key = normalizeScope(scopeKey)
            val json = preferences.getString(storageKey(key), null).orEmpty()
            if (json.isBlank()) {
                return emptyList()
            }
            // Any parse exception yields an empty queue, and the next append then replaces the
            // stored string with only the new events.
            return runCatching {
                parseEvents(json = json, scopeKey = key)
            }.getOrDefault(emptyList())
        }
    }

    override fun append(scopeKey: String, events: List<StoredAnalyticsEvent>) {
        if (events.isEmpty()) {
            return
        }
        synchronized(lock) {
            // Keeps only the newest capacity events, with a capacity below 1 treated as 1; for
            // example, capacity 3 with two stored and two new events drops the oldest stored one.
            writeEvents(
                scopeKey = scopeKey,
                events = (getEvents(scopeKey) + events).takeLast(capacity.coerceAtLeast(1)),
            )
        }
    }

    override fun removeEvents(scopeKey: String, eventIds: Set<String>) {
        if (eventIds.isEmpty()) {
            return
        }
        synchronized(lock) {
            val remaining = getEvents(scopeKey).filterNot { event -> event.id in eventIds }
            // Removal is written with a synchronous commit, while append uses apply, which updates
            // memory at once and writes to disk later.
            writeEvents(scopeKey = scopeKey, events = remaining, commit = true)
        }
    }

    private fun parseEvents(json: String, scopeKey: String): List<StoredAnalyticsEvent> {
        val array = gson.fromJson(json, JsonArray::class.java) ?: return emptyList()
        return array.mapNotNull { element ->
            element.asJsonObjectOrNull()?.let { eventJson ->
                parseEvent(eventJson, scopeKey)
            }
        }
    }

    private fun parseEvent(json: JsonObject, scopeKey: String): StoredAnalyticsEvent? {
        // Each required field falls back to a short alternate name, and any missing required field
        // drops the whole entry.
        val id = json.getStringField("id", "a") ?: return null
        val eventType = json.getStringField("eventType", "b")
            ?: return null
        val eventName = json.getStringField("eventName", "c")
            ?: return null
        val timestamp = json.getLongField("timestamp", "d")
            ?: return null
        // Missing properties become an empty object, and a missing stored scope falls back to the
        // normalized key being read.
        val propertiesJson = json.getObjectField("properties", "e") ?: JsonObject()
        val storedScopeKey = json.getStringField("scopeKey", "f")
            ?: scopeKey
        return StoredAnalyticsEvent(
            id = id,
            eventType = eventType,
            eventName = eventName,
            timestamp = timestamp,
            properties = propertiesJson,
            scopeKey = storedScopeKey,
        )
    }

    private fun writeEvents(
        scopeKey: String,
        events: List<StoredAnalyticsEvent>,
        commit: Boolean = false,
    ) {
        val key = storageKey(scopeKey)
        // An empty list removes the key instead of storing an empty array, so a drained scope
        // leaves no entry behind.
        val editor = if (events.isEmpty()) {
            preferences.edit().remove(key)
        } else {
            preferences.edit().putString(key, gson.toJson(events))
        }

        if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    private fun storageKey(scopeKey: String): String =
        "$STORE_KEY_PREFIX${normalizeScope(scopeKey)}"

    private fun normalizeScope(scopeKey: String): String =
        scopeKey.ifBlank { GUEST_SCOPE_KEY }

    private fun JsonElement.asJsonObjectOrNull(): JsonObject? =
        if (isJsonObject) asJsonObject else null

    /**
     * Returns the first name whose value reads as a non-blank string; a value that cannot be read
     * as a string, or that reads blank, moves on to the next name.
     */
    private fun JsonObject.getStringField(vararg names: String): String? {
        names.forEach { name ->
            val value = get(name)
            if (value != null && !value.isJsonNull) {
                runCatching { value.asString }
                    .getOrNull()
                    ?.takeIf { it.isNotBlank() }
                    ?.let { return it }
            }
        }
        return null
    }

    private fun JsonObject.getLongField(vararg names: String): Long? {
        names.forEach { name ->
            val value = get(name)
            if (value != null && !value.isJsonNull) {
                // Numbers and numeric strings both parse, because Gson's asLong converts a
                // primitive string; other values fall through to the next name.
                runCatching { value.asLong }
                    .getOrNull()
                    ?.let { return it }
            }
        }
        return null
    }

    private fun JsonObject.getObjectField(vararg names: String): JsonObject? {
        names.forEach { name ->
            get(name)?.takeIf { it.isJsonObject }?.let { return it.asJsonObject }
        }
        return null
    }

    companion object {
        private const val STORE_NAME = "moon_analytics_store"
        private const val STORE_KEY_PREFIX = "analytics_queue_"
        private const val GUEST_SCOPE_KEY = "guest"
    }
}
