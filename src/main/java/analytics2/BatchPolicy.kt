/*
 * A fun interface, so a lambda from stored events to a list of batches implements it.
 */
package analytics2

import com.calvemex.analytics.core.StoredAnalyticsEvent

/**
 * 把一个 scope 的事件分成依次发送的批次
 */
fun interface BatchPolicy {
    fun selectBatch(events: List<StoredAnalyticsEvent>): List<List<StoredAnalyticsEvent>>
}
