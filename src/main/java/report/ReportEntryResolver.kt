package report

/** Picks where a report card goes: a card without a report id goes nowhere, a guest logs in first. */
object ReportEntryResolver {
    fun resolve(reportProductId: String?, isLogin: Boolean): ReportEntryAction = when {
        reportProductId.isNullOrBlank() -> ReportEntryAction.INVALID
        !isLogin -> ReportEntryAction.LOGIN
        else -> ReportEntryAction.INTRODUCTION
    }
}
