/*
 * Reports analytics events for the alleria overview page through the SecondaryEventSink held in
 * analyticsSink. Page view and screenshot calls build their own property maps. Every element view
 * and click goes through trackEvent, which adds the fixed page name. Exposure events take their
 * element id and type from ExposureTarget, so a new card only needs a new enum constant. No state
 * changes between calls, so the methods can be called in any order.
 */
package com.evnozo.yuejian.analytics

import analytics.SecondaryEventSink
import analytics.DefaultEventSinkB
import annotation.AnalyticsModel

object AlleriaOverviewAnalytics {

    /**
     * Each constant pairs the element_id and element_type sent on an element_view event.
     * REPORT_ENTRY and RELATIONSHIP_AVATAR use the same ids as the clicks sent by
     * trackReportEntryClick and trackAvatarClick, so a view and a click on those elements share
     * one element_id.
     */
    @AnalyticsModel
    enum class ExposureTarget(
        val elementId: String,
        val elementType: String
    ) {
        ELEMENTS(
            elementId = "alleria_overview_elements",
            elementType = "card"
        ),
        SIGNS(
            elementId = "alleria_overview_signs",
            elementType = "card"
        ),
        RELATIONSHIP(
            elementId = "alleria_overview_relationship",
            elementType = "card"
        ),
        XINGXIU(
            elementId = "alleria_overview_xingxiu",
            elementType = "card"
        ),
        REPORT_ENTRY(
            elementId = "report_introduction_page_entry",
            elementType = "card"
        ),
        RELATIONSHIP_AVATAR(
            elementId = "alleria_overview_relationship_avatar",
            elementType = "button"
        )
    }

    /**
     * Sends page_view with only page_name and no element properties, so it does not go through
     * trackEvent.
     */
    fun trackPageView() {
        analyticsSink.track(
            eventType = "user_activity",
            eventName = "page_view",
            properties = mapOf(
                "page_name" to "alleria_overview_page"
            )
        )
    }

    /**
     * For example, ELEMENTS sends element_view with element_id "alleria_overview_elements",
     * element_type "card" and page_name "alleria_overview_page".
     */
    fun trackExposure(target: ExposureTarget) {
        trackEvent(
            action = "element_view",
            elementId = target.elementId,
            elementType = target.elementType
        )
    }

    fun trackSignsLinkClick() {
        trackEvent(
            action = "element_click",
            elementId = "alleria_overview_signs_external_link",
            elementType = "link"
        )
    }

    fun trackExternalLinkClick() {
        trackEvent(
            action = "element_click",
            elementId = "alleria_overview_elements_external_link",
            elementType = "link"
        )
    }

    fun trackReportEntryClick() {
        trackEvent(
            action = "element_click",
            elementId = "report_introduction_page_entry",
            elementType = "card"
        )
    }

    fun trackAvatarClick() {
        trackEvent(
            action = "element_click",
            elementId = "alleria_overview_relationship_avatar",
            elementType = "button"
        )
    }

    fun trackSwitchClick() {
        trackEvent(
            action = "element_click",
            elementId = "alleria_overview_relationship_switch",
            elementType = "button"
        )
    }

    /**
     * A screenshot is reported as a function_call keyed by function_id rather than as an element
     * click, so it builds its map directly.
     */
    fun trackScreenshot() {
        analyticsSink.track(
            eventType = "user_activity",
            eventName = "function_call",
            properties = mapOf(
                "function_id" to
                    "alleria_overview_screenshot",
                "page_name" to "alleria_overview_page"
            )
        )
    }

    fun trackRepostClick() {
        trackEvent(
            action = "element_click",
            elementId = "alleria_overview_repost",
            elementType = "button"
        )
    }

    /**
     * page_name is fixed to "alleria_overview_page" for all element events here.
     */
    private fun trackEvent(
        action: String,
        elementId: String,
        elementType: String
    ) {
        // eventType is always "user_activity", and the action string becomes the event name.
        analyticsSink.track(
            eventType = "user_activity",
            eventName = action,
            properties = mapOf(
                "element_id" to elementId,
                "element_type" to elementType,
                "page_name" to "alleria_overview_page"
            )
        )
    }

    /**
     * Although it is declared last, it is set when the object is initialized, before any method
     * body runs. Because it is a private var, only code inside this object can replace the sink.
     */
    private var analyticsSink: SecondaryEventSink = DefaultEventSinkB
}
