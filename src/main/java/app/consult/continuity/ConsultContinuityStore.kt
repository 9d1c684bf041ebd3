package app.consult.continuity

import log.Logger
import app.common.util.JsonUtils
import app.common.util.PreferenceUtils
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.consult.continuity.ActiveConsultSnapshot

/**
 * Snapshots and the shown event id are stored per account, under keys ending in "_" plus the
 * account id. With no logged-in account, reads return an empty list or 0 and writes are skipped.
 */
object ConsultContinuityStore {

    private const val PREF_NAME = "active_consult_continuity"
    private const val KEY_SEPARATOR = "_"
    private const val SNAPSHOTS_KEY = "snapshots"
    private const val HOME_SHOWN_KEY = "home_shown_abnormal_event"
    private const val DEFAULT_USE_TIME_MINUTES = 15L
    private const val ONE_MINUTE_MILLIS = 60 * 1000L

    fun loadAll(): List<ActiveConsultSnapshot> {
        val accountId = LoginUtils.accountId ?: ""
        if (accountId.isBlank()) return emptyList()
        return loadSnapshots(accountId)
    }

    fun snapshotMap(): Map<String, ActiveConsultSnapshot> {
        // associateBy keeps the last entry for a repeated conversationId, though saveSnapshot
        // stores only one per id.
        return loadAll().associateBy { it.conversationId }
    }

    fun getHomeShownEventId(): Long {
        val accountId = LoginUtils.accountId ?: ""
        if (accountId.isBlank()) return 0L
        return PreferenceUtils.getLong(PREF_NAME, homeShownKey(accountId), 0L)
    }

    fun saveAbnormal(
        conversationId: String?,
        useTimeMinutes: Long?,
        historyType: Int?,
        now: Long = System.currentTimeMillis()
    ) {
        if (!ConsultContinuityPolicy.isPrimaryHistoryType(historyType)) return
        buildAbnormal(conversationId, useTimeMinutes, now)?.let(::saveSnapshot)
    }

    fun addPendingIfAbsent(
        conversationId: String?,
        useTimeMinutes: Long?,
        historyType: Int?,
        now: Long = System.currentTimeMillis()
    ) {
        if (!ConsultContinuityPolicy.isPrimaryHistoryType(historyType)) return
        val id = conversationId ?: return
        if (id.isBlank()) return
        val accountId = LoginUtils.accountId ?: ""
        if (accountId.isBlank()) return
        // Any existing snapshot blocks the add, whatever its lastExitType, so a pending entry
        // never overwrites an abnormal or normal one.
        if (loadSnapshots(accountId).any { it.conversationId == id }) return

        buildPending(conversationId, useTimeMinutes, now)?.let(::saveSnapshot)
    }

    fun updateUseTime(
        conversationId: String?,
        expiresAtMillis: Long,
        historyType: Int?,
        now: Long = System.currentTimeMillis()
    ) {
        if (!ConsultContinuityPolicy.isPrimaryHistoryType(historyType)) return
        updateSnapshot(conversationId, now) { old ->
            old.copy(
                expiresAtMillis = expiresAtMillis.coerceAtLeast(0L),
                updatedAtMillis = now
            )
        }
    }

    fun markNormalExit(
        conversationId: String?,
        expiresAtMillis: Long,
        historyType: Int?,
        now: Long = System.currentTimeMillis()
    ) {
        if (!ConsultContinuityPolicy.isPrimaryHistoryType(historyType)) return
        updateSnapshot(conversationId, now) { old ->
            old.copy(
                expiresAtMillis = expiresAtMillis.coerceAtLeast(0L),
                lastExitType = "NORMAL",
                lastExitAtMillis = now,
                updatedAtMillis = now
            )
        }
    }

    fun updateAbnormal(
        conversationId: String?,
        expiresAtMillis: Long,
        useTimeMinutes: Long?,
        historyType: Int?,
        now: Long = System.currentTimeMillis()
    ) {
        if (!ConsultContinuityPolicy.isPrimaryHistoryType(historyType)) return
        val id = conversationId ?: return
        if (id.isBlank()) return
        val old = snapshotMap()[id]
        // Unlike updateUseTime and markNormalExit, this creates a snapshot when none exists. A
        // null useTimeMinutes keeps the stored value.
        val snapshot = if (old == null) {
            ActiveConsultSnapshot(
                conversationId = id,
                expiresAtMillis = expiresAtMillis.coerceAtLeast(0L),
                useTimeMinutes = useTimeMinutes,
                lastExitType = "ABNORMAL",
                lastExitAtMillis = now,
                updatedAtMillis = now
            )
        } else {
            // lastExitEventId 保持旧值。
            old.copy(
                expiresAtMillis = expiresAtMillis.coerceAtLeast(0L),
                useTimeMinutes = useTimeMinutes ?: old.useTimeMinutes,
                lastExitType = "ABNORMAL",
                lastExitAtMillis = now,
                updatedAtMillis = now
            )
        }
        saveSnapshot(snapshot)
    }

    fun refreshSnapshot(snapshot: ActiveConsultSnapshot) {
        // Saves even when no snapshot with this id was stored, which adds it. refreshById only
        // refreshes entries that already exist.
        saveSnapshot(snapshot.copy(updatedAtMillis = System.currentTimeMillis()))
    }

    fun refreshById(conversationId: String?) {
        val id = conversationId ?: return
        if (id.isBlank()) return
        snapshotMap()[id]?.let(::refreshSnapshot)
    }

    fun recordAbnormalEvent(snapshot: ActiveConsultSnapshot?) {
        if (snapshot == null || snapshot.lastExitType != "ABNORMAL") return
        val accountId = LoginUtils.accountId ?: ""
        if (accountId.isBlank()) return

        val shownEventId = PreferenceUtils.getLong(PREF_NAME, homeShownKey(accountId), 0L)
        // Keeping the maximum means the stored event id never moves backward. A null
        // lastExitEventId counts as 0, so it never lowers the value.
        PreferenceUtils.putLong(
            PREF_NAME,
            homeShownKey(accountId),
            maxOf(shownEventId, snapshot.lastExitEventId ?: 0L)
        )
    }

    fun clearHomeState() {
        val accountId = LoginUtils.accountId ?: ""
        if (accountId.isBlank()) return
        PreferenceUtils.remove(PREF_NAME, snapshotsKey(accountId))
        PreferenceUtils.remove(PREF_NAME, homeShownKey(accountId))
    }

    fun applyUpdateTimes(
        updateTimeByConversationId: Map<String, Long>,
        now: Long = System.currentTimeMillis()
    ) {
        // The ids the policy returns are the ones removed. An empty result returns early in
        // removeSnapshots without touching storage.
        val removeIds = ConsultContinuityPolicy.filterActiveConversationIds(
            nowMillis = now,
            snapshots = loadAll(),
            updateTimeByConversationId = updateTimeByConversationId
        )
        removeSnapshots(removeIds)
    }

    /**
     * An updatedAtMillis later than now gives a negative age and is kept. If nothing survives,
     * saveSnapshots removes the key.
     */
    fun pruneExpired(now: Long = System.currentTimeMillis()) {
        val accountId = LoginUtils.accountId ?: ""
        if (accountId.isBlank()) return

        // 只保留 7 天内更新过的快照
        saveSnapshots(accountId, loadSnapshots(accountId).filter { now - it.updatedAtMillis <= 604800000L })
    }

    fun updateSnapshot(
        conversationId: String?,
        now: Long,
        transform: (ActiveConsultSnapshot) -> ActiveConsultSnapshot
    ) {
        val id = conversationId ?: return
        if (id.isBlank()) return
        val accountId = LoginUtils.accountId ?: ""
        if (accountId.isBlank()) return

        val snapshots = loadSnapshots(accountId)
        val old = snapshots.firstOrNull { it.conversationId == id } ?: return
        // The copy after transform forces updatedAtMillis to now, whatever transform set. A
        // missing id leaves storage untouched rather than creating an entry.
        val updated = transform(old).copy(updatedAtMillis = now)
        saveSnapshots(accountId, snapshots.map { snapshot ->
            if (snapshot.conversationId == id) updated else snapshot
        })
    }

    fun buildAbnormal(
        conversationId: String?,
        useTimeMinutes: Long?,
        now: Long
    ): ActiveConsultSnapshot? {
        return buildSnapshot(conversationId, useTimeMinutes, "ABNORMAL", now)
    }

    fun buildPending(
        conversationId: String?,
        useTimeMinutes: Long?,
        now: Long
    ): ActiveConsultSnapshot? {
        return buildSnapshot(conversationId, useTimeMinutes, "PENDING", now)
    }

    fun buildSnapshot(
        conversationId: String?,
        useTimeMinutes: Long?,
        lastExitType: String?,
        now: Long
    ): ActiveConsultSnapshot? {
        val id = conversationId ?: return null
        if (id.isBlank()) return null
        val minutes = normalizeMinutes(useTimeMinutes)
        // expiresAtMillis here is a duration, not a clock time. The default 15 minutes gives 15 *
        // 60000 = 900000.
        return ActiveConsultSnapshot(
            conversationId = id,
            expiresAtMillis = minutes * ONE_MINUTE_MILLIS,
            useTimeMinutes = minutes,
            lastExitType = lastExitType,
            lastExitAtMillis = now,
            updatedAtMillis = now
        )
    }

    fun normalizeMinutes(useTimeMinutes: Long?): Long {
        // Null, zero and negative minutes all fall back to DEFAULT_USE_TIME_MINUTES.
        return useTimeMinutes?.takeIf { it > 0L } ?: DEFAULT_USE_TIME_MINUTES
    }

    fun removeSnapshots(conversationIds: Collection<String>) {
        if (conversationIds.isEmpty()) return
        val accountId = LoginUtils.accountId ?: ""
        if (accountId.isBlank()) return

        val ids = conversationIds.toSet()
        saveSnapshots(accountId, loadSnapshots(accountId).filterNot { it.conversationId in ids })
    }

    fun removeSnapshot(conversationId: String?) {
        val id = conversationId ?: return
        if (id.isBlank()) return
        val accountId = LoginUtils.accountId ?: ""
        if (accountId.isBlank()) return

        saveSnapshots(accountId, loadSnapshots(accountId).filterNot { it.conversationId == id })
    }

    fun removePending(conversationId: String?) {
        val id = conversationId ?: return
        if (id.isBlank()) return
        val accountId = LoginUtils.accountId ?: ""
        if (accountId.isBlank()) return

        // Only a PENDING entry for this id is removed. ABNORMAL or NORMAL entries with the same id
        // stay.
        saveSnapshots(accountId, loadSnapshots(accountId).filterNot {
            it.conversationId == id && it.lastExitType == "PENDING"
        })
    }

    fun saveSnapshot(snapshot: ActiveConsultSnapshot) {
        val accountId = LoginUtils.accountId ?: ""
        if (accountId.isBlank()) return
        // Any entry with the same conversationId is dropped before appending, so each conversation
        // appears once and the latest write sits last.
        val snapshots = loadSnapshots(accountId).filterNot { it.conversationId == snapshot.conversationId }
        saveSnapshots(accountId, snapshots + snapshot)
    }

    fun loadSnapshots(accountId: String): List<ActiveConsultSnapshot> {
        val key = snapshotsKey(accountId)
        val raw = PreferenceUtils.getString(PREF_NAME, key, "")!!
        if (raw.isBlank()) return emptyList()

        // Entries with a version other than 1 or a blank conversationId are dropped on read. They
        // stay in storage until the next save rewrites the list.
        return try {
            JsonUtils.fromJsonList(raw, ActiveConsultSnapshot::class.java)
                .filter { it.version == 1 && it.conversationId.isNotBlank() }
        } catch (e: Exception) {
            Logger.e(e, "active consult snapshot parse failed")
            // 解析失败直接清空本地快照。
            PreferenceUtils.remove(PREF_NAME, key)
            emptyList()
        }
    }

    fun saveSnapshots(accountId: String, snapshots: List<ActiveConsultSnapshot>) {
        val key = snapshotsKey(accountId)
        // An empty list removes the key instead of storing an empty array. loadSnapshots reads a
        // missing or blank value as no snapshots.
        if (snapshots.isEmpty()) {
            PreferenceUtils.remove(PREF_NAME, key)
        } else {
            PreferenceUtils.putString(PREF_NAME, key, JsonUtils.toJson(snapshots))
        }
    }

    fun snapshotsKey(accountId: String): String = "$SNAPSHOTS_KEY$KEY_SEPARATOR$accountId"

    fun homeShownKey(accountId: String): String = "$HOME_SHOWN_KEY$KEY_SEPARATOR$accountId"
}
