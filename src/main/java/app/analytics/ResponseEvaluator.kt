package app.analytics

/**
 * Any 2xx status means the collector took the batch.
 */
internal object ResponseEvaluator {
    fun isSuccessful(code: Int): Boolean = code in 200..299
}
