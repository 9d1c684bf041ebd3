/*
 * Splits stored events, in order, into consecutive batches of at most limit events.
 */
package analytics2

import com.calvemex.analytics.core.StoredAnalyticsEvent

/**
 * 按每批 limit 个（至少 1 个）分批
 */
class TakeLastBatchPolicy(private val limit: Int) : BatchPolicy {

    override fun selectBatch(events: List<StoredAnalyticsEvent>): List<List<StoredAnalyticsEvent>> {
        if (events.isEmpty()) return emptyList()
        // For example, five events with limit 2 give batches of 2, 2 and 1, and a limit below 1
        // acts as 1.
        return events.chunked(limit.coerceAtLeast(1))
    }
}
