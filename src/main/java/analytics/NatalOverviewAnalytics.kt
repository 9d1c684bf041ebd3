package analytics

/**
 * Events of the natal overview page ("natal_overview_page"): which module was seen, what was
 * tapped, where the page was opened from, screenshots and shares.
 */
object NatalOverviewAnalytics {

    private const val PAGE_NAME = "natal_overview_page"

    /**
     * One thing on the page whose exposure is reported once. viewKey is the module id that
     * NatalOverviewPicker chooses among (null: not a module of the page); a report card also carries
     * its product id, so each card has its own targetKey.
     */
    data class ExposureTarget(
        val elementId: String,
        val elementType: String,
        val viewKey: String? = null,
        val productId: String? = null
    ) {
        val targetKey: String get() = if (productId == null) elementId else "$elementId:$productId"
    }

    enum class ShareAction(val elementId: String) {
        SAVE_ALBUM("natal_overview_share_save_album"),
        WECHAT_TIMELINE("natal_overview_share_wechat_timeline"),
        WECHAT_FRIEND("natal_overview_share_wechat_friend")
    }

    private var analyticsSink: SecondaryEventSink = DefaultEventSinkB

    private fun module(id: String) = ExposureTarget(id, "card", id)

    fun personaExposure() = module("natal_overview_persona")
    fun summaryExposure() = module("natal_overview_summary")
    fun signGridExposure() = module("natal_overview_nine_grid")
    fun partnersExposure() = module("natal_overview_partners")
    fun alleriaEntryExposure() = module("natal_overview_alleria_entry")
    fun houseEnergyExposure() = module("natal_overview_house_energy")
    fun shareCardExposure() = module("natal_overview_share_card")
    fun reportListExposure() = module("natal_overview_deep_reading")
    fun birthTimeTipExposure() = ExposureTarget("natal_overview_birth_time_tip", "card")
    fun reportCardExposure(productId: String) = ExposureTarget("natal_overview_report_card", "card", productId = productId)

    /** Reports that target was seen; the exposure tracker calls this once per targetKey. */
    fun trackExposure(target: ExposureTarget) {
        send("element_view", target.elementId, target.elementType, target.productId?.let { mapOf("product_id" to it) }.orEmpty())
    }

    fun removeTarget(target: ExposureTarget) = trackExposure(target)

    fun onBirthTimeTipClick() = trackEvent("natal_overview_birth_time_tip", "button")

    fun onAlleriaEntryClick() = trackEvent("natal_overview_alleria_entry", "button")

    fun onReportProductClick(productId: String) =
        trackEvent("natal_overview_report_card", "card", mapOf("product_id" to productId))

    fun trackShareClick() = trackEvent("natal_overview_share", "button")

    fun logShareAction(action: ShareAction) = trackEvent(action.elementId, "button")

    fun trackEvent(elementId: String, elementType: String, params: Map<String, Any?> = emptyMap()) {
        send("element_click", elementId, elementType, params)
    }

    /** The page was opened; referrer is the page it was opened from (blank: unknown). */
    fun trackReferrer(referrer: String?) {
        analyticsSink.track(
            "user_activity", "page_view",
            mapOf("page_name" to PAGE_NAME, "referrer_page" to referrer?.takeIf { it.isNotBlank() }.orEmpty())
        )
    }

    /** A screenshot was taken while moduleKey was the module most on screen. */
    fun reportView(moduleKey: String) {
        analyticsSink.track(
            "user_activity", "function_call",
            mapOf("function_id" to "natal_overview_screenshot", "module_id" to moduleKey, "page_name" to PAGE_NAME)
        )
    }

    private fun send(action: String, elementId: String, elementType: String, params: Map<String, Any?>) {
        analyticsSink.track(
            "user_activity", action,
            mapOf("element_id" to elementId, "element_type" to elementType, "page_name" to PAGE_NAME) + params
        )
    }
}
