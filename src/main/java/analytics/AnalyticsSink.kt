/*
 * Properties may hold null values, and pageExitId may itself be null.
 */
package analytics

/**
 * 带页面退出标识的事件出口。
 */
interface AnalyticsSink {
    fun sendEvent(
        eventType: String,
        eventName: String,
        properties: Map<String, Any?>,
        pageExitId: Long?
    )
}
