package com.evnozo.yuejian.main

import annotation.KeepModel
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemDiaryBean
import log.Logger
import network.ApiEnvironment
import app.common.util.JsonUtils
import app.common.util.PreferenceUtils
import app.common.util.ToastUtils

/**
 * 记录“已读回复”的本地状态。
 */
object DiaryReplyReadState {

    /**
     * In-memory form used by ReplySync. The Stored classes below are the JSON form, with nullable
     * lists because parsed JSON may leave them out.
     */
    data class LocalState(
        val entries: List<ReplySync.ReplyEntry> = emptyList(),
        val pendingPublishes: List<ReplySync.PendingPublish> = emptyList()
    )

    @KeepModel
    data class StoredState(
        val entries: List<StoredEntry>? = emptyList(),
        val pendingPublishes: List<StoredPendingPublish>? = emptyList()
    )

    @KeepModel
    data class StoredEntry(
        val timeId: String = "",
        val signature: String = "",
        val isRead: Boolean = false,
        val updatedAtMillis: Long = 0L,
        val hasReply: Boolean = true
    )

    @KeepModel
    data class StoredPendingPublish(
        val timeLogSecond: String = "",
        val contentSignature: String = "",
        val publishedAtMillis: Long = 0L
    )

    /**
     * Each account scope gets its own preference entry under this key, with the scope as the
     * sub-key.
     */
    private const val STATE_PREF_KEY = "diary_reply_read_state_v3"

    /**
     * Returns null when there is no non-blank account id. Every mark, remove and sync call below
     * then does nothing, and syncRecords returns an empty set.
     */
    fun scopeKey(): String? {
        val accountId = LoginUtils.accountId?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        return "scope_${
            ReplySync.computeAccountKey(
                serverName = ApiEnvironment.currentServer().name,
                channelName = ApiEnvironment.channelName(),
                accountId = accountId
            )
        }"
    }

    fun ReplySync.ReplyEntry.toStoredEntry(): StoredEntry =
        StoredEntry(
            timeId = timeId,
            signature = signature,
            isRead = isRead,
            updatedAtMillis = updatedAtMillis,
            hasReply = hasReply
        )

    fun ReplySync.PendingPublish.toStoredPendingPublish(): StoredPendingPublish =
        StoredPendingPublish(
            timeLogSecond = timeLogSecond,
            contentSignature = contentSignature,
            publishedAtMillis = publishedAtMillis
        )

    fun StoredEntry.toEntry(): ReplySync.ReplyEntry =
        ReplySync.ReplyEntry(
            timeId = timeId,
            signature = signature,
            isRead = isRead,
            updatedAtMillis = updatedAtMillis,
            hasReply = hasReply
        )

    fun StoredPendingPublish.toPendingPublish(): ReplySync.PendingPublish =
        ReplySync.PendingPublish(
            timeLogSecond = timeLogSecond,
            contentSignature = contentSignature,
            publishedAtMillis = publishedAtMillis
        )

    fun loadState(scope: String): LocalState {
        val raw = PreferenceUtils.getString(STATE_PREF_KEY, scope, "")
        if (raw.isBlank()) return LocalState()
        return try {
            val stored = JsonUtils.fromJson(raw, StoredState::class.java)
            val entries = (stored.entries ?: emptyList()).map { it.toEntry() }
            val pendingPublishes = (stored.pendingPublishes ?: emptyList()).map { it.toPendingPublish() }
            // One invalid item discards the whole stored state. An entry needs a timeId, a
            // non-negative time, and a signature whenever hasReply is true.
            if (
                entries.all { it.timeId.isNotBlank() && it.updatedAtMillis >= 0L && (!it.hasReply || it.signature.isNotBlank()) } &&
                pendingPublishes.all { it.timeLogSecond.isNotBlank() && it.contentSignature.isNotBlank() && it.publishedAtMillis >= 0L }
            ) {
                LocalState(entries, pendingPublishes)
            } else {
                // Thrown so a failed check takes the same recovery path as a parse error.
                throw IllegalStateException("invalid diary reply state")
            }
        } catch (e: Exception) {
            Logger.e(e, "diary reply read state parse failed: $scope")
            // Removing the bad value keeps later loads from failing and showing the toast again.
            PreferenceUtils.remove(STATE_PREF_KEY, scope)
            ToastUtils.show(R.string.err_data_load_failed)
            LocalState()
        }
    }

    fun saveState(
        scope: String,
        state: LocalState
    ) {
        // An empty state removes the key instead of writing empty lists. loadState reads a missing
        // value as an empty state anyway.
        if (state.entries.isEmpty() && state.pendingPublishes.isEmpty()) {
            PreferenceUtils.remove(STATE_PREF_KEY, scope)
            return
        }
        PreferenceUtils.putString(
            STATE_PREF_KEY,
            scope,
            JsonUtils.toJson(
                StoredState(
                    entries = state.entries.map { it.toStoredEntry() },
                    pendingPublishes = state.pendingPublishes.map { it.toStoredPendingPublish() }
                )
            )
        )
    }

    /**
     * These methods load, change and save the whole state. Locking on the object keeps concurrent
     * calls from overwriting each other's updates.
     */
    @Synchronized
    fun markEntry(timeId: String?, signature: String?) {
        val scope = scopeKey() ?: return
        val state = loadState(scope)
        val updated = ReplySync.applyReply(
            entries = state.entries,
            timeId = timeId.orEmpty(),
            signature = signature.orEmpty(),
            nowMillis = System.currentTimeMillis()
        )
        // Data class equality, so the preference write is skipped when nothing changed.
        if (updated == state.entries) return
        saveState(scope, state.copy(entries = updated))
    }

    @Synchronized
    fun markEntryReplied(timeId: String?, signature: String?) {
        val scope = scopeKey() ?: return
        val state = loadState(scope)
        val result = ReplySync.addReply(
            entries = state.entries,
            pendingPublishes = state.pendingPublishes,
            timeId = timeId.orEmpty(),
            signature = signature.orEmpty(),
            nowMillis = System.currentTimeMillis()
        )
        if (result.entries == state.entries && result.pendingPublishes == state.pendingPublishes) return
        saveState(scope, LocalState(result.entries, result.pendingPublishes))
    }

    @Synchronized
    fun removeEntry(timeId: String?) {
        val scope = scopeKey() ?: return
        val state = loadState(scope)
        val updated = ReplySync.removeEntry(state.entries, timeId.orEmpty())
        if (updated == state.entries) return
        saveState(scope, state.copy(entries = updated))
    }

    /**
     * 同步当前列表与本地标记，返回未读的 timeId 集合。
     */
    @Synchronized
    fun syncRecords(records: List<ItemDiaryBean>): Set<String> {
        val scope = scopeKey() ?: return emptySet()
        val state = loadState(scope)
        // Records with a null or blank timeId are dropped before syncing.
        val result = ReplySync.sync(
            entries = state.entries,
            pendingPublishes = state.pendingPublishes,
            records = records.mapNotNull { record ->
                record.timeId?.takeIf { it.isNotBlank() }?.let { timeId ->
                    ReplySync.RawRecord(
                        timeId = timeId,
                        answer = record.answer,
                        timeLogSecond = record.timeLogSecond,
                        userInput = record.userInput
                    )
                }
            },
            nowMillis = System.currentTimeMillis()
        )
        // The state is saved only on change, but the unread ids are returned either way.
        if (result.didChange) {
            saveState(scope, LocalState(result.entries, result.pendingPublishes))
        }
        return result.unreadTimeIds
    }

    /**
     * 用户发布日记时登记待确认项。
     */
    @Synchronized
    fun addPendingPublish(record: ItemDiaryBean) {
        val scope = scopeKey() ?: return
        val state = loadState(scope)
        val updated = ReplySync.addPendingPublish(
            entries = state.pendingPublishes,
            timeLogSecond = record.timeLogSecond.orEmpty(),
            contentSignature = record.userInput.orEmpty(),
            nowMillis = System.currentTimeMillis()
        )
        if (updated == state.pendingPublishes) return
        saveState(scope, state.copy(pendingPublishes = updated))
    }
}
