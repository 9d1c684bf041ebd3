/*
 * Decides whether an incoming push may be shown by the original display, or must wait in a bounded
 * queue until its binding is ready. Queued items are then submitted locally with a receipt, and
 * the echoed receipt is matched when the copy comes back. Pending items are keyed by environment
 * and delivery id, and recentReceipts records decided keys so duplicates are dropped. Entry points
 * call onContextChanged first, so items queued under a stale context are rejected before anything
 * else happens.
 */
package push

import java.util.UUID

class PushScheduler(
    private val context: () -> PushDisplayContext?,
    private val bindingReadiness: (PushNotification) -> DisplayReadiness,
    private val now: () -> Long,
    private val later: (Long, () -> Unit) -> Unit,
    private val submitLocal: (PushDisplayMessage, Int, String) -> Unit,
    private val cancelLocal: (Int) -> Unit
) {
    /**
     * The id, receipt and submitted flag are replaced together when a shown copy is resubmitted;
     * the deadline stays fixed from enqueue.
     */
    private data class Pending(
        val message: PushDisplayMessage,
        val context: PushDisplayContext,
        val deadline: Long,
        var id: Int,
        var receipt: String = java.util.UUID.randomUUID().toString(),
        var submitted: Boolean = false
    )
    private val pending = LinkedHashMap<String, Pending>()
    private val recentReceipts = LinkedHashMap<String, String>()
    /**
     * The start value comes from the clock masked to 30 bits, and every use pre-increments it.
     */
    private var nextId = (System.currentTimeMillis() and 0x3fffffffL).toInt()
    /**
     * Null means there is no active context, so intercept declines everything.
     */
    private var currentContext: PushDisplayContext? = null

    fun onContextChanged() {
        val latest = context()
        if (latest == currentContext) return
        currentContext = latest
        // Keys are copied because reject removes entries from pending during the loop.
        pending.keys.toList().forEach { key ->
            val item = pending[key] ?: return@forEach
            if (latest == null || !matchesContext(item, latest)) reject(key, "CONTEXT_CHANGED")
        }
    }

    fun enqueue(message: PushDisplayMessage, displayContext: PushDisplayContext) {
        // The message is dropped silently when 32 items already wait or its content is blank.
        if (pending.size >= 32 || message.content.isBlank()) return
        val key = keyFor(message.notification)
        val item = Pending(message, displayContext, now() + 60_000L, ++nextId)
        pending[key] = item
        // The identity check stops this timer from rejecting a newer item stored under the same
        // key.
        later(60_000L) { if (pending[key] === item) reject(key, "EXPIRED") }
    }

    fun reject(key: String, reason: String, cancel: Boolean = true) {
        // Unknown keys are ignored; a known key gets its outcome recorded even when no cancel
        // happens.
        val item = pending.remove(key) ?: return
        rememberOutcome(key, reason)
        if (cancel && item.submitted) {
            try { cancelLocal(item.id) } catch (_: Throwable) {}
        }
    }

    fun intercept(message: PushDisplayMessage, allowOriginal: () -> Boolean): Boolean {
        onContextChanged()
        val active = currentContext ?: return false
        val notification = message.notification
        if (notification.environment != active.environment) return false
        val key = keyFor(notification)
        val localReceipt = message.getLocalReceipt()
        // A receipt in extras marks a locally submitted copy coming back through interception.
        if (localReceipt != null) {
            val item = pending[key] ?: return false
            // On a mismatch the pending item is left untouched and display is blocked.
            if (!item.submitted || localReceipt != item.receipt || notification != item.message.notification) return false
            if (!matchesContext(item, active) || now() >= item.deadline || bindingState(notification) != DisplayReadiness.READY) { reject(key, "LOCAL_REJECTED"); return false }
            if (!allowOriginal()) {
                // Cancel the shown notification and resubmit it under a fresh id and receipt.
                try { cancelLocal(item.id) } catch (_: Throwable) {}
                item.id = ++nextId
                item.receipt = java.util.UUID.randomUUID().toString()
                item.submitted = false
                // The flush is deferred through later with zero delay rather than run inline.
                later(0L) { flushReady() }
                return false
            }
            // No cancel here, because the shown copy is the one being approved.
            reject(key, "SDK_APPROVED", cancel = false)
            return true
        }
        // Keys already decided or queued are treated as duplicates.
        if (recentReceipts.containsKey(key) || pending.containsKey(key)) return false
        // Direct messages need a non-blank active user id equal to the recipient; broadcasts skip
        // this check.
        if (!notification.isBroadcast && (notification.recipientUserId != active.userId || active.userId.isBlank())) return false
        when (bindingState(notification)) {
            DisplayReadiness.READY -> {
                if (allowOriginal()) {
                    rememberOutcome(key, "SDK_APPROVED")
                    return true
                }
                // Enqueue may still drop the message; if kept, it is READY and so is submitted
                // immediately.
                enqueue(message, active); flushReady()
            }
            DisplayReadiness.REJECTED -> return false
            DisplayReadiness.WAITING -> enqueue(message, active)
        }
        return false
    }

    fun flushReady() {
        onContextChanged()
        pending.keys.toList().forEach { key ->
            val item = pending[key] ?: return@forEach
            // The labelled return yields reject's Unit result and moves to the next key.
            if (now() >= item.deadline) return@forEach reject(key, "EXPIRED")
            if (item.submitted) return@forEach
            when (bindingState(item.message.notification)) {
                DisplayReadiness.READY -> {
                    // The flag is set before submitting, so a failed submit is rejected with a
                    // cancel attempt for its id.
                    item.submitted = true
                    try {
                        submitLocal(item.message, item.id, item.receipt)
                    } catch (_: Exception) {
                        reject(key, "LOCAL_SUBMIT_FAILED")
                    }
                }
                DisplayReadiness.REJECTED -> reject(key, "BINDING_REJECTED")
                else -> Unit
            }
        }
    }

    /**
     * For example, environment "prod" and delivery id "42" give "prod:42".
     */
    fun keyFor(notification: PushNotification) = "${notification.environment}:${notification.deliveryId}"

    /**
     * Reports for unknown, unsubmitted or receipt-mismatched items are ignored. An arrival keeps
     * the shown notification, while a rejection cancels it.
     */
    fun reportReceipt(notification: PushNotification, receipt: String?, arrived: Boolean) {
        val key = keyFor(notification)
        val item = pending[key] ?: return
        if (!item.submitted || receipt != item.receipt) return
        reject(key, if (arrived) "SDK_REPORTED_ARRIVAL" else "SDK_REJECTED", cancel = !arrived)
    }

    /**
     * Broadcasts survive a user change while gateway, environment and permission stay equal.
     * Direct items need the whole context equal, including signature and epoch.
     */
    private fun matchesContext(item: Pending, active: PushDisplayContext): Boolean {
        return if (item.message.notification.isBroadcast) {
            item.context.gateway == active.gateway &&
                item.context.environment == active.environment &&
                item.context.permission == active.permission
        } else item.context == active
    }
    /**
     * Broadcasts never wait on a binding.
     */
    private fun bindingState(notification: PushNotification): DisplayReadiness {
        return if (notification.isBroadcast) DisplayReadiness.READY
        else bindingReadiness(notification)
    }

    // Keeps at most 256 recent outcomes, dropping the oldest first.
    fun rememberOutcome(key: String, reason: String) {
        recentReceipts[key] = reason
        // Insertion order makes the first key the oldest. Re-putting an existing key keeps its
        // original position.
        while (recentReceipts.size > 256) recentReceipts.remove(recentReceipts.keys.first())
    }
}
