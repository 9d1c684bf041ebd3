/*
 * Holds pure rules for whether a past consultation can still be resumed, how its history entry
 * opens and what the home screen offers. The retention checks go through isWithinRetentionWindow,
 * a two-day window measured from the last update. resolveState adds remaining time on top of that
 * check, and resolveOpenMode turns the state into an open mode only for supported history types.
 */
package app.consult.continuity

import com.evnozo.yuejian.consult.continuity.ActiveConsultHistoryOpenMode
import com.evnozo.yuejian.consult.continuity.ActiveConsultHistoryState
import com.evnozo.yuejian.consult.continuity.ActiveConsultSnapshot

internal object ConsultContinuityPolicy {

    fun isWithinRetentionWindow(nowMillis: Long, updatedAtMillis: Long?): Boolean {
        // The bound is inclusive, so a gap of exactly 172,800,000 ms still counts. An update time
        // later than now gives a negative gap and also counts, while a null time always counts as
        // outside.
        return updatedAtMillis?.let { nowMillis - it <= TWO_DAYS_MILLIS } ?: false
    }

    fun isSupportedHistoryType(type: Int?): Boolean {
        return type == 2 || type == 7 || type == 6 || type == 8 || type == 9 || type == 10
    }

    fun isPrimaryHistoryType(type: Int?): Boolean {
        return type == 1 || type == 3 || type == 4 || type == 5
    }

    fun isKnownRecordKind(kind: String?): Boolean {
        return when (kind) {
            "TAROT", "ZALTATEC", "ASTROLOGY", "ALLERIA_CHART", "TAROT_PICTURE" -> true
            else -> false
        }
    }

    fun isOpenableType(type: Int?): Boolean {
        // This accepts null and 5, yet resolveOpenMode still routes both to LEGACY_DETAIL because
        // neither is a supported history type.
        return type == null || type == 5 || isSupportedHistoryType(type)
    }

    fun resolveOpenMode(
        type: Int?,
        state: ActiveConsultHistoryState?
    ): ActiveConsultHistoryOpenMode {
        return when {
            !isSupportedHistoryType(type) -> ActiveConsultHistoryOpenMode.LEGACY_DETAIL
            // A null state, as resolveStateForType returns for unsupported types, opens read-only.
            // Only REMAINING and RENEW reach RECOVERY.
            state == null || state == ActiveConsultHistoryState.EXPIRED -> {
                ActiveConsultHistoryOpenMode.READ_ONLY
            }
            else -> ActiveConsultHistoryOpenMode.RECOVERY
        }
    }

    fun resolveState(
        nowMillis: Long,
        updatedAtMillis: Long?,
        snapshot: ActiveConsultSnapshot?
    ): ActiveConsultHistoryState {
        return when {
            // Expiry takes precedence over remaining time. Inside the window a null snapshot
            // counts as zero remaining and gives RENEW. For example, an update 1 hour ago with
            // 30,000 ms left gives REMAINING.
            !isWithinRetentionWindow(nowMillis, updatedAtMillis) -> ActiveConsultHistoryState.EXPIRED
            (snapshot?.remainingMillis ?: 0L) > 0L -> ActiveConsultHistoryState.REMAINING
            else -> ActiveConsultHistoryState.RENEW
        }
    }

    fun resolveStateForType(
        type: Int?,
        nowMillis: Long,
        updatedAtMillis: Long?,
        snapshot: ActiveConsultSnapshot?
    ): ActiveConsultHistoryState? {
        return if (!isSupportedHistoryType(type)) null else resolveState(nowMillis, updatedAtMillis, snapshot)
    }

    fun findLatestAbnormalSnapshot(
        snapshots: List<ActiveConsultSnapshot>,
        loggedInLoadedAtMillis: Long
    ): ActiveConsultSnapshot? {
        // Picks the newest abnormal exit at or after the login load time. If that exit is the one
        // already dismissed on the home screen, the result is null rather than an older abnormal
        // exit.
        return snapshots
            .filter { it.lastExitType == "ABNORMAL" }
            .filter { it.lastExitEventId >= loggedInLoadedAtMillis }
            .maxByOrNull { it.lastExitEventId }
            ?.takeIf { it.homeDismissedExitEventId == null || it.homeDismissedExitEventId != it.lastExitEventId }
    }

    fun buildHomeEntry(
        nowMillis: Long,
        snapshot: ActiveConsultSnapshot,
        updatedAtMillis: Long?
    ): ActiveConsultHomeEntry? {
        // Remaining time never suppresses an entry here; it only sets hasRemainingTime, so a
        // zero-remaining snapshot inside the window still yields an entry.
        if (!isWithinRetentionWindow(nowMillis, updatedAtMillis)) return null
        return ActiveConsultHomeEntry(
            snapshot = snapshot,
            hasRemainingTime = snapshot.remainingMillis > 0L
        )
    }

    fun isConversationMissing(errorCode: String?): Boolean = isConversationNotFound(errorCode)

    fun negate(flag: Boolean): Boolean = !flag

    /** Collects the ids of snapshots whose update time is known and lies outside the retention window. */
    fun filterActiveConversationIds(
        nowMillis: Long,
        snapshots: List<ActiveConsultSnapshot>,
        updatedAtByConversationId: Map<String, Long>
    ): Set<String> {
        return snapshots.mapNotNull { snapshot ->
            val updatedAt = updatedAtByConversationId[snapshot.conversationId] ?: return@mapNotNull null
            if (isWithinRetentionWindow(nowMillis, updatedAt)) return@mapNotNull null
            snapshot.conversationId
        }.toSet()
    }

    fun isConversationNotFound(errorCode: String?): Boolean {
        return errorCode == "CONSULTATION_CONVERSATION_NOT_FOUND"
    }

    fun isForbiddenError(errorCode: String?): Boolean {
        return errorCode == "403" ||
            errorCode == "C_USER_PERMISSION_DENIED" ||
            errorCode == "C_USER_OPERATION_NOT_PERMITTED"
    }

    private const val TWO_DAYS_MILLIS = 2L * 24L * 60L * 60L * 1000L
}
