/*
 * Keeps a list of payment result listeners, each with an optional string tag, and turns a numeric
 * result code sent under a tag into exactly one callback on the matching listener.
 */
package payment

object ListenerRegistry {
    val listeners = mutableListOf<PaymentResultListener>()
    val tags = mutableMapOf<PaymentResultListener, String>()

    fun addListener(
        listener: PaymentResultListener,
        tag: String? = null
    ) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        if (tag != null) {
            // Removing before re-putting moves the entry to the end of the insertion-ordered map,
            // so re-tagging changes which entry firstOrNull finds first for a shared tag.
            tags.remove(listener)
            tags[listener] = tag
        }
    }

    fun removeListener(
        listener: PaymentResultListener
    ): Boolean {
        tags.remove(listener)
        return listeners.remove(listener)
    }

    // Hands the result code to the listener registered under the tag and unregisters it.
    fun dispatchByTag(
        code: Int,
        tag: String?
    ) {
        if (tag.isNullOrEmpty()) return
        val entry = tags.entries.firstOrNull { it.value == tag } ?: return
        val listener = entry.key
        // The listener is unregistered before its callback runs, so a second dispatch under the
        // same tag finds nothing and is ignored.
        removeListener(listener)
        when (code) {
            -2 -> listener.onCancel()
            0 -> listener.onSuccess("1")
            else -> listener.onFailure()
        }
    }
}
