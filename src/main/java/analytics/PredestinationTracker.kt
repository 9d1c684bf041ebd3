/*
 * Sends user_activity events for the predestination feature through UserActivityEventSinkImpl:
 * page views, element views and clicks, a screenshot function call, and report card events. Most
 * public methods are fixed argument sets passed to trackElementEvent, which builds the element_id,
 * element_type and page_name map. The WeChat invitation button uses one element id on four pages
 * via trackInvitationWechatEvent. Report card events carry a product id and are skipped when it is
 * missing.
 */
package analytics

object PredestinationTracker {
    /**
     * Every event in this object goes through this sink, always with the event type user_activity.
     */
    private var eventSink: UserActivityEventSink = UserActivityEventSinkImpl

    /**
     * The home and insight entries share the element id predestination_page_entry and differ only
     * in element type and page.
     */
    fun trackHomeEntryView() {
        trackElementEvent("element_view", "predestination_page_entry", "home_navigation", "home_page")
    }

    fun trackHomeEntryClick() {
        trackElementEvent("element_click", "predestination_page_entry", "home_navigation", "home_page")
    }

    /**
     * Invitation and list page views carry only page_name, while the detail page view goes through
     * trackPageViewWithReferrer.
     */
    fun trackInvitationPageView() {
        trackPageView("predestination_invitation_page")
    }

    /**
     * Reports the WeChat invitation button on the invitation page.
     */
    fun trackInvitationEntryView() {
        trackInvitationWechatEvent("element_view", "predestination_invitation_page")
    }

    fun trackProfileSelectionView() {
        trackInvitationWechatEvent("element_view", "profile_selection_page")
    }

    fun trackInvitationEntryClick() {
        trackInvitationWechatEvent("element_click", "predestination_invitation_page")
    }

    fun trackProfileSelectionClick() {
        trackInvitationWechatEvent("element_click", "profile_selection_page")
    }

    fun trackListPageView() {
        trackPageView("predestination_list_page")
    }

    fun trackListEntryView() {
        trackInvitationWechatEvent("element_view", "predestination_list_page")
    }

    fun trackListEntryClick() {
        trackInvitationWechatEvent("element_click", "predestination_list_page")
    }

    fun trackInsightEntryView() {
        trackElementEvent("element_view", "predestination_page_entry", "button", "insight_page")
    }

    fun trackInsightEntryClick() {
        trackElementEvent("element_click", "predestination_page_entry", "button", "insight_page")
    }

    /**
     * Sends an element_view of the WeChat invitation button on predestination_detail_page; no
     * page_view event is sent here.
     */
    fun trackDetailPageView() {
        trackInvitationWechatEvent("element_view", "predestination_detail_page")
    }

    fun trackDetailPageClick() {
        trackInvitationWechatEvent("element_click", "predestination_detail_page")
    }

    /**
     * Detail page cards use the element type card and are tracked for views only.
     */
    fun trackRadarChartView() {
        trackElementEvent("element_view", "predestination_radar_chart", "card", "predestination_detail_page")
    }

    fun trackChallengeCardView() {
        trackElementEvent("element_view", "predestination_challenge_card", "card", "predestination_detail_page")
    }

    fun trackShareButtonView() {
        trackElementEvent("element_view", "predestination_share_button", "share_button", "predestination_detail_page")
    }

    fun trackShareButtonClick() {
        trackElementEvent("element_click", "predestination_share_button", "share_button", "predestination_detail_page")
    }

    /**
     * The referrer_page key is always present, even when the caller gives no referrer.
     */
    fun trackPageViewWithReferrer(referrerPage: String = "") {
        eventSink.sendEvent(
            eventType = "user_activity",
            eventName = "page_view",
            properties = mapOf(
                "page_name" to "predestination_detail_page",
                "referrer_page" to referrerPage
            )
        )
    }

    /**
     * Reported as a function_call with a function_id rather than as an element click.
     */
    fun trackScreenshotClick() {
        eventSink.sendEvent(
            eventType = "user_activity",
            eventName = "function_call",
            properties = mapOf(
                "function_id" to "predestination_detail_screenshot",
                "page_name" to "predestination_detail_page"
            )
        )
    }

    /**
     * Report and advice cards share the element id report_introduction_page_entry and differ only
     * in element_type.
     */
    fun trackReportCardView(reportProductId: String?) {
        trackReportCardEvent(
            eventName = "element_view",
            elementType = "relationship_exploration_report_card",
            reportProductId = reportProductId
        )
    }

    fun trackReportCardClick(reportProductId: String?) {
        trackReportCardEvent(
            eventName = "element_click",
            elementType = "relationship_exploration_report_card",
            reportProductId = reportProductId
        )
    }

    fun trackRelationshipAdviceView(reportProductId: String?) {
        trackReportCardEvent(
            eventName = "element_view",
            elementType = "relationship_advice_card",
            reportProductId = reportProductId
        )
    }

    fun trackRelationshipAdviceClick(reportProductId: String?) {
        trackReportCardEvent(
            eventName = "element_click",
            elementType = "relationship_advice_card",
            reportProductId = reportProductId
        )
    }

    /**
     * Fixes the element id and the button type, so only the event name and the page vary.
     */
    private fun trackInvitationWechatEvent(eventName: String, pageName: String) {
        trackElementEvent(
            eventName = eventName,
            elementId = "predestination_invitation_wechat",
            elementType = "button",
            pageName = pageName
        )
    }

    private fun trackPageView(pageName: String) {
        eventSink.sendEvent(
            eventType = "user_activity",
            eventName = "page_view",
            properties = mapOf("page_name" to pageName)
        )
    }

    private fun trackElementEvent(
        eventName: String,
        elementId: String,
        elementType: String,
        pageName: String
    ) {
        eventSink.sendEvent(
            eventType = "user_activity",
            eventName = eventName,
            properties = mapOf(
                "element_id" to elementId,
                "element_type" to elementType,
                "page_name" to pageName
            )
        )
    }

    private fun trackReportCardEvent(
        eventName: String,
        elementType: String,
        reportProductId: String?
    ) {
        // A null or blank product id drops the event entirely instead of sending it without the
        // key.
        val productId = reportProductId?.takeIf { it.isNotBlank() } ?: return
        eventSink.sendEvent(
            eventType = "user_activity",
            eventName = eventName,
            properties = mapOf(
                "element_id" to "report_introduction_page_entry",
                "element_type" to elementType,
                "page_name" to "predestination_detail_page",
                "report_product_id" to productId
            )
        )
    }
}
