package com.evnozo.yuejian.main

/**
 * The rules behind the diary's "AI replied" marks: which entries hold a reply the user has not
 * read yet. Pure functions over the state DiaryReplyReadState keeps per account.
 */
object ReplySync {
    /** A diary entry's last known reply ([signature] is its text) and whether the user read it. */
    data class ReplyEntry(
        val timeId: String,
        val signature: String,
        val isRead: Boolean,
        val updatedAtMillis: Long,
        val hasReply: Boolean
    )

    /** An entry the user just published, not yet listed under a timeId. */
    data class PendingPublish(
        val timeLogSecond: String,
        val contentSignature: String,
        val publishedAtMillis: Long
    )

    data class RawRecord(
        val timeId: String,
        val answer: String?,
        val timeLogSecond: String?,
        val userInput: String?
    )

    data class ReplyResult(val entries: List<ReplyEntry>, val pendingPublishes: List<PendingPublish>)

    data class SyncResult(
        val entries: List<ReplyEntry>,
        val pendingPublishes: List<PendingPublish>,
        val unreadTimeIds: Set<String>,
        val didChange: Boolean
    )

    fun computeAccountKey(serverName: String, channelName: String, accountId: String): String =
        listOf(serverName, channelName, accountId).joinToString("_")

    /** The user has seen [signature] as the reply of [timeId]. */
    fun applyReply(entries: List<ReplyEntry>, timeId: String, signature: String, nowMillis: Long): List<ReplyEntry> {
        if (timeId.isBlank()) return entries
        val old = entries.firstOrNull { it.timeId == timeId }
        val hasReply = signature.isNotBlank()
        if (old != null && old.isRead && old.signature == signature && old.hasReply == hasReply) return entries
        return put(entries, ReplyEntry(timeId, signature, true, nowMillis, hasReply))
    }

    /** The server says [timeId] got the reply [signature]; a new reply is unread. */
    fun addReply(
        entries: List<ReplyEntry>,
        pendingPublishes: List<PendingPublish>,
        timeId: String,
        signature: String,
        nowMillis: Long
    ): ReplyResult {
        if (timeId.isBlank() || signature.isBlank()) return ReplyResult(entries, pendingPublishes)
        val old = entries.firstOrNull { it.timeId == timeId }
        if (old != null && old.hasReply && old.signature == signature) return ReplyResult(entries, pendingPublishes)
        return ReplyResult(put(entries, ReplyEntry(timeId, signature, false, nowMillis, true)), pendingPublishes)
    }

    fun removeEntry(entries: List<ReplyEntry>, timeId: String): List<ReplyEntry> =
        if (timeId.isBlank()) entries else entries.filterNot { it.timeId == timeId }

    fun addPendingPublish(
        entries: List<PendingPublish>,
        timeLogSecond: String,
        contentSignature: String,
        nowMillis: Long
    ): List<PendingPublish> {
        if (timeLogSecond.isBlank() || contentSignature.isBlank()) return entries
        if (entries.any { it.timeLogSecond == timeLogSecond && it.contentSignature == contentSignature }) return entries
        return entries + PendingPublish(timeLogSecond, contentSignature, nowMillis)
    }

    /**
     * Matches the listed records against the marks. A record first seen with a reply counts as
     * read, unless it is one the user just published: its reply is new. A changed reply is unread.
     */
    fun sync(
        entries: List<ReplyEntry>,
        pendingPublishes: List<PendingPublish>,
        records: List<RawRecord>,
        nowMillis: Long
    ): SyncResult {
        var nextEntries = entries
        var nextPending = pendingPublishes
        for (record in records) {
            val answer = record.answer.orEmpty()
            val hasReply = answer.isNotBlank()
            val old = nextEntries.firstOrNull { it.timeId == record.timeId }
            val pending = nextPending.firstOrNull {
                it.timeLogSecond == record.timeLogSecond && it.contentSignature == record.userInput
            }
            val next = when {
                pending != null -> {
                    nextPending = nextPending - pending
                    ReplyEntry(record.timeId, answer, !hasReply, nowMillis, hasReply)
                }
                old == null -> if (hasReply) ReplyEntry(record.timeId, answer, true, nowMillis, true) else null
                !hasReply || old.signature == answer -> old
                else -> ReplyEntry(record.timeId, answer, false, nowMillis, true)
            }
            if (next != null && next != old) nextEntries = put(nextEntries, next)
        }
        val listed = records.map { it.timeId }.toSet()
        val unread = nextEntries.filter { it.timeId in listed && it.hasReply && !it.isRead }.map { it.timeId }.toSet()
        return SyncResult(nextEntries, nextPending, unread, nextEntries != entries || nextPending != pendingPublishes)
    }

    private fun put(entries: List<ReplyEntry>, entry: ReplyEntry): List<ReplyEntry> =
        entries.filterNot { it.timeId == entry.timeId } + entry
}
