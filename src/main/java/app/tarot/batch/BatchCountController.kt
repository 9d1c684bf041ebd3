package app.tarot.batch

/**
 * Holds the row count the list reports while a batch of changes is applied, so the list sees the
 * old count until the batch ends and then one range change from the old to the new count.
 */
class BatchCountController {
    private var heldCount: Int? = null

    fun adjustCount(count: Int): Int = heldCount ?: count

    fun runBatch(oldCount: Int, targetCount: Int, onCountChanged: (Int, Int) -> Unit, capture: () -> Any?): Any? {
        heldCount = oldCount
        val result = try {
            capture()
        } finally {
            heldCount = null
        }
        onCountChanged(oldCount, targetCount)
        return result
    }
}
