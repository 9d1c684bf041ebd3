/*
 * Hands out stable Long ids for (messageId, occurrence) pairs: the first request for a pair takes
 * the next counter value, and repeats return that same id.
 */
package app.tarot.adapter

internal class MessageIdMapper {

    private data class Key(val messageId: String, val occurrence: Int)

    private var nextId = 0L
    private val ids = mutableMapOf<Key, Long>()

    fun idFor(messageId: String, occurrence: Int): Long {
        require(occurrence >= 0)
        val key = Key(messageId, occurrence)
        return ids.getOrPut(key) { nextId++ }
    }
}
