package unlock

import io.reactivex.rxjava3.disposables.Disposable

/**
 * One unlock after a payment at a time: [start] opens a session for a receipt while [isActive]
 * holds, and each session is consumed once, by its result or by its failure. A result counts only
 * while [isActive] still holds; [cancel] ends the session and disposes its request.
 */
class UnlockSession(private val isActive: () -> Boolean) {
    private var current: String? = null
    private var consumed = true
    private var disposable: Disposable? = null

    /** The new session's id, or null when the receipt is empty, the host is gone or one is running. */
    fun start(receipt: String?): String? {
        if (receipt.isNullOrEmpty() || !isActive() || !consumed) return null
        consumed = false
        return "$receipt#${System.nanoTime()}".also { current = it }
    }

    fun bindDisposable(sessionId: String, d: Disposable) {
        if (sessionId == current && !consumed) disposable = d else d.dispose()
    }

    /** True once for the running session; a result needs the host still active. */
    fun tryConsume(sessionId: String, hasResult: Boolean): Boolean {
        if (sessionId != current || consumed || (hasResult && !isActive())) return false
        consumed = true
        disposable = null
        return true
    }

    fun cancel() {
        consumed = true
        disposable?.dispose()
        disposable = null
    }
}
