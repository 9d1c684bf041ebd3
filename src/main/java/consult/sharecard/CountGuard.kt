/*
 * Holds a one-based count while a capture runs, letting clampCount cap other counts to it, and
 * reports the switch to and from the total through onCountChanged.
 */
package consult.sharecard

class CountGuard {
    var currentCount: Int? = null

    fun clampCount(count: Int): Int {
        // While index 1 of 5 runs, the count is 2, so clampCount(4) returns 2.
        return currentCount?.let { minOf(it, count) } ?: count
    }

    fun <T> runCounted(
        total: Int,
        index: Int,
        onCountChanged: (oldCount: Int, newCount: Int) -> Unit,
        capture: () -> T
    ): T {
        require(index in 0 until total)
        // A nested or overlapping run throws IllegalStateException.
        check(currentCount == null)
        val count = index + 1
        currentCount = count
        return try {
            onCountChanged(total, count)
            capture()
        } finally {
            currentCount = null
            onCountChanged(count, total)
        }
    }
}
