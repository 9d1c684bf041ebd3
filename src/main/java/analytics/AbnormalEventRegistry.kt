package analytics

/** Remembers which abnormal events were already reported, so each is sent once. */
interface AbnormalEventRegistry {
    fun hasReported(eventKey: String): Boolean
    fun markReported(eventKey: String)
}
