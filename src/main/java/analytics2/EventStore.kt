/*
 * Events are read and appended per scope key, and they are removed from a scope by their event
 * ids.
 */
package analytics2

import com.calvemex.analytics.core.StoredAnalyticsEvent

/**
 * 事件存储：按 scope 保存待发送的事件
 */
interface EventStore {
    fun getEvents(scopeKey: String): List<StoredAnalyticsEvent>

    fun append(scopeKey: String, events: List<StoredAnalyticsEvent>)

    fun removeEvents(scopeKey: String, eventIds: Set<String>)
}
