/*
 * Takes a list of stored events and returns one SendResult for the whole list.
 */
package analytics2

import com.calvemex.analytics.core.StoredAnalyticsEvent

/**
 * 事件出口：把一批事件发往上报服务
 */
fun interface EventSink {
    fun upload(events: List<StoredAnalyticsEvent>): SendResult
}
