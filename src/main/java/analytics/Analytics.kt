package analytics

/**
 * Events of the report pages, sent through [ReportEventSinkImpl].
 */
object Analytics {
    /** A tap on a report's start button on its sales page. */
    fun report(reportId: String?) {
        ReportEventSinkImpl.sendEvent(
            eventType = "user_activity",
            eventName = "element_click",
            properties = mapOf(
                "element_id" to "report_start_button",
                "report_product_id" to reportId,
                "page_name" to "report_introduction_page"
            )
        )
    }
}
