package report

/** What tapping a report card on home leads to. */
enum class ReportEntryAction {
    /** The card has no report id. */
    INVALID,

    /** The report's introduction (sales) page. */
    INTRODUCTION,

    /** Logging in first. */
    LOGIN,
}
