package app.touchpoint

import com.evnozo.yuejian.touchpoint.TouchpointMessage
import com.evnozo.yuejian.touchpoint.TouchpointState
import java.util.TimeZone
import model.TouchpointCandidate

/**
 * Keeps touchpoint state for one account at a time and allows at most one sync in flight.
 */
class ThrottleStore(
    private val clockMillis: () -> Long,
    private val readLocalState: (String) -> TouchpointState?,
    private val writeLocalState: (String, TouchpointState) -> Unit,
    private val syncWorker: (Int, (TouchpointResult?) -> Unit) -> Unit,
    private val receiptWorker: (String, String) -> Unit,
    private val displayTracker: (TouchpointMessage) -> Unit
) {
    /** The cached message offered to the UI for one account and day. */
    class ThrottleSnapshot(val account: String, val day: Long, val message: TouchpointMessage)

    /** A sync request in flight; [generation] ties it to the account it was started for. */
    class PendingSync(val id: Long, val account: String, val generation: Int, val day: Long) {
        /**
         * Guards against the sync callback being delivered more than once.
         */
        var finished = false
    }

    var account: String? = null
        private set
    var state: TouchpointState? = null
        private set
    private var pendingSync: PendingSync? = null
    private var generation = 0
    private var lastSyncId = 0L
    private var syncedDay: Long? = null
    private var lastSyncFinishedAt = 0L

    // Messages shown without a reply since the current account was loaded; reported on sync.
    private var shownNonReplyCount = 0

    /**
     * A different account, including null, bumps generation so results of an earlier sync are
     * dropped, and resets the counters before loading stored state.
     */
    fun refreshFor(account: String?) {
        if (account != this.account) {
            val hadAccount = this.account != null
            this.account = account
            generation++
            pendingSync = null
            syncedDay = null
            lastSyncFinishedAt = 0L
            shownNonReplyCount = 0
            state = account?.let(readLocalState)
            claimed = null
            visibleIds.clear()
            actingIds.clear()
            if (hadAccount) onReset?.invoke()
        }
        val current = state ?: return
        val today = dayOf(clockMillis())
        if (current.day != today) {
            current.day = today
            current.count = 0
            current.cached = null
            persist()
            clearClaimUnlessCached()
        }
        // Only one sync runs at a time; a refresh during a sync does nothing.
        if (pendingSync != null) return
        val intervalMillis = current.intervalSeconds * 1000L
        // An interval of zero or less disables time-based re-sync. For example, intervalSeconds
        // 300 means a new sync after 300000 ms.
        val intervalElapsed = intervalMillis > 0 && clockMillis() - lastSyncFinishedAt >= intervalMillis
        if (syncedDay != current.day || intervalElapsed) {
            startSync(current)
        }
    }

    fun current(): ThrottleSnapshot? {
        val owner = account ?: return null
        val current = state ?: return null
        val message = current.cached ?: return null
        // A cached message from an earlier local day is never offered.
        if (current.day != dayOf(clockMillis())) return null
        return ThrottleSnapshot(owner, current.day, message)
    }

    fun update(
        state: ThrottleSnapshot,
        kind: ThrottleKind,
        flag: ThrottleFlag
    ): Boolean {
        val owner = account ?: return false
        val current = this.state ?: return false
        // The snapshot must match the current account, day and cached delivery. A repeated call
        // with the same snapshot returns false because the cache is already cleared.
        if (state.account != owner || state.day != current.day) return false
        if (current.cached?.deliveryId != state.message.deliveryId) return false
        current.history = listOf(state.message) + current.history
        current.cached = null
        if (!state.message.isFeedbackReply) shownNonReplyCount++
        persist()
        clearClaimUnlessCached()
        return true
    }

    // The touchpoint a screen has claimed to show, and the shown ones whose dialog is still open or
    // whose action has begun.
    private var claimed: TouchpointCandidate? = null
    private val visibleIds = mutableSetOf<String>()
    private val actingIds = mutableSetOf<String>()
    private var onReset: (() -> Unit)? = null
    private var onCleared: ((TouchpointCandidate) -> Unit)? = null

    /** Told when the account changes, so screens drop what they hold. */
    fun setOnReset(listener: () -> Unit) {
        onReset = listener
    }

    /** Told when a claimed touchpoint is no longer the cached one (consumed or replaced). */
    fun setOnCleared(listener: (TouchpointCandidate) -> Unit) {
        onCleared = listener
    }

    /**
     * Claims today's cached message for [page] when it may show there: not expired, and within the
     * daily limit unless it is a feedback reply. One claim at a time.
     */
    fun requestCandidate(page: String, canStart: () -> Boolean, onCandidate: (TouchpointCandidate) -> Unit) {
        if (claimed != null) return
        val snapshot = current() ?: return
        val current = state ?: return
        val message = snapshot.message
        if (page !in message.allowedPages) return
        if (message.expiresAt != null && message.expiresAt <= clockMillis()) return
        if (!message.isFeedbackReply && current.count >= current.dailyLimit) return
        if (!canStart()) return
        val candidate = TouchpointCandidate(snapshot.account, snapshot.day, message)
        claimed = candidate
        onCandidate(candidate)
    }

    fun release(candidate: TouchpointCandidate) {
        if (claimed == candidate) claimed = null
    }

    fun canShow(candidate: TouchpointCandidate): Boolean =
        claimed == candidate && candidate.account == account && state?.day == candidate.day &&
            state?.cached?.deliveryId == candidate.touchpoint.deliveryId

    /** The dialog is on screen: the message is consumed, counted, kept in history and receipted. */
    fun markVisible(candidate: TouchpointCandidate): Boolean {
        if (!canShow(candidate)) return false
        val current = state ?: return false
        val message = candidate.touchpoint
        claimed = null
        current.cached = null
        current.history = listOf(message) + current.history
        current.lastShown = clockMillis()
        if (!message.isFeedbackReply) {
            current.count++
            shownNonReplyCount++
        }
        visibleIds += message.deliveryId
        persist()
        receipt(message, "display")
        trackHistoryDisplay(message)
        return true
    }

    /** The primary button was tapped on a shown touchpoint; true only the first time. */
    fun beginAction(candidate: TouchpointCandidate): Boolean =
        candidate.touchpoint.deliveryId in visibleIds && actingIds.add(candidate.touchpoint.deliveryId)

    /** The action runs now: it is receipted once. */
    fun confirmAction(candidate: TouchpointCandidate): Boolean {
        if (!actingIds.remove(candidate.touchpoint.deliveryId)) return false
        visibleIds.remove(candidate.touchpoint.deliveryId)
        receipt(candidate.touchpoint, "click")
        return true
    }

    /** The dialog closed; without an action begun, that is a dismissal. */
    fun markDismissed(candidate: TouchpointCandidate) {
        val id = candidate.touchpoint.deliveryId
        if (visibleIds.remove(id) && id !in actingIds) receipt(candidate.touchpoint, "dismiss")
    }

    private fun receipt(message: TouchpointMessage, event: String) {
        if (event in message.trackingEvents) sendReceipt(message.deliveryId, event)
    }

    private fun clearClaimUnlessCached() {
        val held = claimed ?: return
        if (state?.cached?.deliveryId == held.touchpoint.deliveryId) return
        claimed = null
        onCleared?.invoke(held)
    }

    fun sendReceipt(deliveryId: String, event: String) = receiptWorker(deliveryId, event)

    fun trackHistoryDisplay(message: TouchpointMessage) = displayTracker(message)

    private fun startSync(current: TouchpointState) {
        val owner = account ?: return
        // Ids only increase, so the callback can tell whether pendingSync still refers to this
        // request.
        val pending = PendingSync(++lastSyncId, owner, generation, current.day)
        pendingSync = pending
        syncWorker(shownNonReplyCount) { result ->
            if (!pending.finished) {
                pending.finished = true
                // pendingSync may already be null or a newer request after an account switch; only
                // this request's own entry is cleared.
                if (pendingSync?.id == pending.id) {
                    pendingSync = null
                }
                // Recorded even for failed or discarded results, so the interval restarts either
                // way.
                markSyncFinished()
                // Only apply the result if the account and day have not changed meanwhile.
                if (this.account == pending.account && generation == pending.generation) {
                    val latest = state
                    if (latest != null && latest.day == pending.day) {
                        // A null result keeps the existing limits and cache but still marks the
                        // day as synced.
                        if (result != null) {
                            // state is replaced only on an account switch, which changes
                            // generation, so current is the same object as state here.
                            current.dailyLimit = result.dailyLimit
                            current.intervalSeconds = result.intervalSeconds
                            current.cached = result.message
                            state = current
                            persist()
                            clearClaimUnlessCached()
                        }
                        onSyncApplied(pending)
                    }
                }
            }
        }
    }

    private fun markSyncFinished() {
        lastSyncFinishedAt = clockMillis()
    }

    private fun onSyncApplied(pending: PendingSync) {
        syncedDay = pending.day
    }

    private fun persist() {
        val owner = account ?: return
        val current = state ?: return
        writeLocalState(owner, current)
    }

    companion object {
        /** Local calendar day number for [millis]. */
        fun dayOf(millis: Long): Long {
            // Adds the zone offset, then divides by milliseconds per day. At UTC+8, millis
            // 57600000 plus 28800000 gives 86400000, which is day 1.
            return (millis + TimeZone.getDefault().getOffset(millis)) / 86_400_000L
        }
    }
}
