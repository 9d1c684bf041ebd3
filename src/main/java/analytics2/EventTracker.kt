/*
 * Turns a tracking call into a stored event and schedules an asynchronous upload. Common
 * properties are merged with the call's own, and the event passes through each interceptor in
 * order. An event that survives is appended to the store under a random UUID, and then a flush of
 * its scope is scheduled.
 */
package analytics2

import com.calvemex.analytics.core.AnalyticsEvent
import com.calvemex.analytics.core.StoredAnalyticsEvent
import java.util.UUID

/**
 * 事件追踪
 */
class EventTracker(
    private val eventStore: EventStore,
    private val flushDispatcher: EventFlusher,
    private val commonPropertyProviders: List<CommonPropertyProvider>,
    private val eventInterceptors: List<EventInterceptor>,
) {

    fun track(
        eventType: String,
        eventName: String,
        properties: Map<String, Any?> = emptyMap(),
        scopeKey: String,
        timestamp: Long? = null,
    ) {
        // A blank type or name drops the call silently, so nothing is stored or flushed.
        if (eventType.isBlank() || eventName.isBlank()) return

        // Later puts overwrite earlier ones, so call properties win over common ones and later
        // providers win over earlier providers.
        val mergedProperties = linkedMapOf<String, Any?>().apply {
            // 添加通用属性
            commonPropertyProviders.forEach {
                putAll(it.getProperties())
            }
            // 添加当前属性
            putAll(properties)
        }

        // Null-valued properties are dropped here, so a null passed in the call removes a common
        // property with the same key rather than storing null.
        var analyticsEvent: AnalyticsEvent? = AnalyticsEvent(
            eventType = eventType,
            eventName = eventName,
            timestamp = timestamp ?: System.currentTimeMillis(),
            properties = mergedProperties.filterValues { it != null },
        )
        // 过滤拦截器
        eventInterceptors.forEach {
            // An interceptor returning null vetoes the event, after which later interceptors are
            // skipped and nothing is stored.
            analyticsEvent = it.intercept(analyticsEvent ?: return@forEach)
        }

        analyticsEvent?.let { event ->
            // 缓存到存储
            eventStore.append(
                scopeKey = scopeKey,
                events = listOf(
                    StoredAnalyticsEvent(
                        id = UUID.randomUUID().toString(),
                        eventType = event.eventType,
                        eventName = event.eventName,
                        timestamp = event.timestamp,
                        properties = PropertiesSerializer.toJsonObject(event.properties),
                        scopeKey = scopeKey,
                    ),
                ),
            )
            // 尝试发送（异步）
            flush(scopeKey)
        }
    }

    fun flush(scopeKey: String) {
        flushDispatcher.scheduleFlush(scopeKey)
    }
}
