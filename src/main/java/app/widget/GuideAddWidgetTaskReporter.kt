/*
 * Records in preferences whether a home-screen widget has been added, and whether a report about
 * it is pending or done. It schedules GuideAddWidgetTaskWorker through WorkManager to send that
 * report once the network is connected. onWidgetAdded always records the widget, and for a
 * logged-in user it marks the report pending and replaces any queued work. reportIfNeeded handles
 * later checks: it queues work only when canReport allows it, keeping any work already queued.
 * Every enqueue failure clears the report state so that a later reportIfNeeded can try again.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.common.util.PreferenceUtils
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.widget.DailyFortuneWidgetProvider
import com.evnozo.yuejian.widget.DiaryWidgetProvider
import com.evnozo.yuejian.widget.DiaryWidgetSmallProvider
import com.evnozo.yuejian.widget.GuideAddWidgetTaskWorker
import com.evnozo.yuejian.widget.QuoteWidgetProvider
import com.evnozo.yuejian.widget.ScoreWidgetProvider
import log.Logger

object GuideAddWidgetTaskReporter {

    private const val PREF_NAME = "guide_add_widget_task"
    private const val KEY_HAS_WIDGET = "has_widget"
    private const val KEY_REPORT_STATE = "report_state"
    private const val WORK_NAME = "guide_add_widget_task_report_work"

    private const val REPORT_STATE_PENDING = "pending"
    private const val REPORT_STATE_DONE = "done"

    fun getSourceName(): String = "add_widget"

    fun onWidgetAdded(context: Context) {
        PreferenceUtils.putBoolean(
            PREF_NAME, KEY_HAS_WIDGET, true
        )

        // An add while logged out still records the widget but drops any report state, so
        // reportIfNeeded can queue the report after login.
        if (!LoginUtils.isLogin()) {
            clearReportState()
            return
        }

        // Unlike reportIfNeeded, this skips canReport. Even a done state is set back to pending,
        // and REPLACE cancels any queued run in favour of a fresh one.
        markReportPending()
        enqueueReport(context, ExistingWorkPolicy.REPLACE)
    }

    fun reportIfNeeded(context: Context) {
        if (!shouldReport(context)) return

        markReportPending()
        enqueueReport(context, ExistingWorkPolicy.KEEP)
    }

    /**
     * The recorded flag is checked first, so AppWidgetManager is queried only when no add has been
     * recorded.
     */
    fun shouldReport(context: Context): Boolean {
        return canReport(
            hasWidget = hasWidgetRecorded() || hasAnyWidget(context),
            reportState = PreferenceUtils.getString(PREF_NAME, KEY_REPORT_STATE, ""),
            isLogin = LoginUtils.isLogin()
        )
    }

    /**
     * Returns true only when there is a widget, the user is logged in, and the state is neither
     * pending nor done. For example, hasWidget=true, isLogin=true and reportState="" give true,
     * while reportState="pending" gives false.
     */
    fun canReport(
        hasWidget: Boolean,
        reportState: String,
        isLogin: Boolean
    ): Boolean {
        if (!hasWidget) return false
        if (!isLogin) return false
        if (reportState == REPORT_STATE_PENDING) return false
        if (reportState == REPORT_STATE_DONE) return false
        return true
    }

    fun enqueueReport(context: Context, policy: ExistingWorkPolicy) {
        val workManager = try {
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            clearReportState()
            Logger.error("GuideAddWidgetTaskReporter: WorkManager unavailable, error=${e.message}")
            return
        }

        val workRequest = OneTimeWorkRequestBuilder<GuideAddWidgetTaskWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        try {
            workManager.enqueueUniqueWork(WORK_NAME, policy, workRequest)
        } catch (e: Exception) {
            clearReportState()
            Logger.error("GuideAddWidgetTaskReporter: enqueue failed, error=${e.message}")
        }
    }

    fun isReportPending(): Boolean {
        return PreferenceUtils.getString(PREF_NAME, KEY_REPORT_STATE, "") == REPORT_STATE_PENDING
    }

    fun isReportDone(): Boolean {
        return PreferenceUtils.getString(PREF_NAME, KEY_REPORT_STATE, "") == REPORT_STATE_DONE
    }

    fun markReportPending() {
        PreferenceUtils.putString(PREF_NAME, KEY_REPORT_STATE, REPORT_STATE_PENDING)
    }

    fun markReportDone() {
        PreferenceUtils.putString(PREF_NAME, KEY_REPORT_STATE, REPORT_STATE_DONE)
    }

    fun clearReportState() {
        PreferenceUtils.remove(PREF_NAME, KEY_REPORT_STATE)
    }

    fun hasWidgetRecorded(): Boolean {
        return PreferenceUtils.getBoolean(PREF_NAME, KEY_HAS_WIDGET, false)
    }

    /**
     * Queries the five widget providers in order and stops at the first one with any placed
     * instance.
     */
    fun hasAnyWidget(context: Context): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val providers: List<Class<*>> = listOf(
            ScoreWidgetProvider::class.java,
            QuoteWidgetProvider::class.java,
            DailyFortuneWidgetProvider::class.java,
            DiaryWidgetSmallProvider::class.java,
            DiaryWidgetProvider::class.java
        )

        for (provider in providers) {
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, provider))
            if (ids.isNotEmpty()) return true
        }
        return false
    }

    fun getWorkName(): String = WORK_NAME
}
