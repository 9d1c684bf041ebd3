package app.consult

/** The state of a Lenormand supplementary draw row (ConsultPageItem.zaltatecSupplementStatus). */
enum class ItemStatus {
    PENDING,
    SUBMITTING,
    SUCCESS,
    FAILED,
    CANCELLED
}
