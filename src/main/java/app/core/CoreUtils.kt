package app.core

import app.common.util.PreferenceUtils

/** Marks kept per report product on this device. */
object CoreUtils {
    /** Records that the report's sales page was opened. */
    fun markReport(reportId: String?) {
        reportId ?: return
        PreferenceUtils.putBoolean("report_opened_$reportId", true)
    }

    /** Records that the report's sales page has been shown once. */
    fun markReportShown(reportId: String?) {
        reportId ?: return
        PreferenceUtils.putBoolean("report_shown_$reportId", true)
    }
}
