/*
 * Reports insight page events through a FeatureEventSink. Fixed ElementTarget values describe the
 * page's entry points. reportTarget and targetForRoute build targets on demand and return null
 * when the input gives nothing to track. trackClick and trackView both go through trackEvent,
 * which adds report_product_id only when the target carries one. Nothing is stored between calls.
 */
package com.evnozo.yuejian.analytics

import analytics.FeatureEventSink
import analytics.FeatureEventSinkImpl
import annotation.AnalyticsModel

object InsightAnalytics {

    @AnalyticsModel
    data class ElementTarget(
        val elementId: String,
        val elementType: String,
        val reportProductId: String? = null
    ) {
        /**
         * A null reportProductId is joined as "null". For example, natalSignTarget gives
         * "natal_chart_overview_page_entry#profile_card_sign_button#null".
         */
        fun exposureKey(): String {
            return listOf(elementId, elementType, reportProductId).joinToString("#")
        }
    }

    val natalSignTarget = ElementTarget(
        elementId = "natal_chart_overview_page_entry",
        elementType = "profile_card_sign_button"
    )

    val natalCaldelioTarget = ElementTarget(
        elementId = "natal_chart_overview_page_entry",
        elementType = "profile_card_caldelio_button"
    )

    val profileSelectionTarget = ElementTarget(
        elementId = "profile_selection_page_entry",
        elementType = "profile_card_profile_selection_button"
    )

    val completeProfileTarget = ElementTarget(
        elementId = "update_user_profile_page_entry",
        elementType = "complement_user_profile_card"
    )

    val recommendProfileTarget = ElementTarget(
        elementId = "update_user_profile_page_entry",
        elementType = "recommend_profile_banner"
    )

    val createFriendTarget = ElementTarget(
        elementId = "create_friend_profile_page_entry",
        elementType = "recommend_profile_banner"
    )

    /**
     * A null, empty or whitespace-only id gives null, for example "  " gives null, so the caller
     * has no target to send.
     */
    fun reportTarget(reportProductId: String?): ElementTarget? {
        return reportProductId?.takeIf { it.isNotBlank() }?.let { safeReportProductId ->
            ElementTarget(
                elementId = "report_introduction_page_entry",
                elementType = "recommend_report",
                reportProductId = safeReportProductId
            )
        }
    }

    /**
     * Both report routes need a non-blank product id, and they use element type
     * "recommend_profile_banner" rather than the "recommend_report" used by reportTarget. Any
     * other route, or null, returns null.
     */
    fun targetForRoute(route: String?, reportProductId: String?): ElementTarget? {
        return when (route) {
            "report_view_report_product",
            "view_report_product" -> {
                reportProductId?.takeIf { it.isNotBlank() }?.let { safeReportProductId ->
                    ElementTarget(
                        elementId = "report_introduction_page_entry",
                        elementType = "recommend_profile_banner",
                        reportProductId = safeReportProductId
                    )
                }
            }

            "profile_update_user_profile" -> recommendProfileTarget
            "profile_create_friend_profile" -> createFriendTarget
            else -> null
        }
    }

    fun trackPageView() {
        analyticsSink.sendEvent(
            eventType = "user_activity",
            eventName = "page_view",
            properties = mapOf(
                "page_name" to "insight_page"
            )
        )
    }

    fun trackClick(target: ElementTarget) {
        trackEvent("element_click", target)
    }

    fun trackView(target: ElementTarget) {
        trackEvent("element_view", target)
    }

    private fun trackEvent(action: String, target: ElementTarget) {
        // report_product_id is left out of the map, not sent as null, when the target has none.
        val params = buildMap {
            put("element_id", target.elementId)
            put("element_type", target.elementType)
            target.reportProductId?.let { put("report_product_id", it) }
            put("page_name", "insight_page")
        }
        analyticsSink.sendEvent(
            eventType = "user_activity",
            eventName = action,
            properties = params
        )
    }

    /**
     * Private var, so only this object can swap the sink.
     */
    private var analyticsSink: FeatureEventSink = FeatureEventSinkImpl
}
