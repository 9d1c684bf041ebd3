/*
 * Sends home, diary and user-center tab events to a GuideEventSink. Page views go through
 * trackPageView with only a page name. Element events go through trackEvent with an explicit page
 * name. trackFunctionCall reports the fortune function's outcome with its duration. No state is
 * kept between calls.
 */
package com.evnozo.yuejian.analytics

import analytics.GuideEventSink
import analytics.GuideEventSinkImpl
import annotation.AnalyticsModel

object MainTabAnalytics {

    @AnalyticsModel
    enum class FunctionStatus(val value: String) {
        SUCCESS("success"),
        FAILURE("failure"),
        TIMEOUT("timeout")
    }

    fun trackHomeView() {
        trackPageView("home_page")
    }

    fun trackFortuneExposure() {
        trackEvent(
            action = "element_view",
            elementId = "fortune_display",
            elementType = "fortune_card",
            pageName = "home_page"
        )
    }

    fun trackFeedbackClick() {
        trackEvent(
            action = "element_click",
            elementId = "user_feedback",
            elementType = "feedback",
            pageName = "home_page"
        )
    }

    /**
     * A negative duration is sent as 0, so -15 becomes 0 while 1200 stays 1200. function_id is
     * always "fortune" and page_name is always "home_page".
     */
    fun trackFunctionCall(
        status: FunctionStatus,
        duration: Long
    ) {
        analyticsSink.sendEvent(
            eventType = "user_activity",
            eventName = "function_call",
            properties = mapOf(
                "function_id" to "fortune",
                "function_status" to status.value,
                "function_execution_duration_ms" to duration.coerceAtLeast(0),
                "page_name" to "home_page"
            )
        )
    }

    fun trackDiaryView() {
        trackPageView("diary_page")
    }

    fun trackUserCenterView() {
        trackPageView("user_center_page")
    }

    /**
     * Page views carry only page_name, with no element properties.
     */
    private fun trackPageView(pageName: String) {
        analyticsSink.sendEvent(
            eventType = "user_activity",
            eventName = "page_view",
            properties = mapOf("page_name" to pageName)
        )
    }

    private fun trackEvent(
        action: String,
        elementId: String,
        elementType: String,
        pageName: String
    ) {
        analyticsSink.sendEvent(
            eventType = "user_activity",
            eventName = action,
            properties = mapOf(
                "element_id" to elementId,
                "element_type" to elementType,
                "page_name" to pageName
            )
        )
    }

    private var analyticsSink: GuideEventSink = GuideEventSinkImpl
}
