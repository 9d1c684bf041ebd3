/*
 * A fun interface, so a lambda returning the event, a changed event or null implements it.
 */
package analytics2

import com.calvemex.analytics.core.AnalyticsEvent

/**
 * 入库前处理事件；返回 null 表示丢弃
 */
fun interface EventInterceptor {
    fun intercept(event: AnalyticsEvent): AnalyticsEvent?
}
