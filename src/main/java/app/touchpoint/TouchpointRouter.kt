/*
 * Turns a touchpoint's action into a deferred launcher that a dialog's primary button can run.
 * needsAction and route share isNavigable, so only "navigate" actions with one of six known
 * targets can yield a lambda. route decides availability when it is called: it shows the error
 * toast at that moment and returns null, so callers treat null as "nothing to run".
 */
package app.touchpoint

import androidx.fragment.app.FragmentActivity
import app.common.util.ToastUtils
import app.support.AppUpdateChecker
import com.evnozo.yuejian.caldelio.FriendCaldelioInfoEditActivity
import com.evnozo.yuejian.consult.activity.ConsultActivity
import com.evnozo.yuejian.feedback.FeedbackRecordsActivity
import com.evnozo.yuejian.insight.activity.ReportSellActivity
import com.evnozo.yuejian.relationship.activity.RelationshipAlleriaEntryActivity
import com.evnozo.yuejian.touchpoint.TouchpointAction
import com.evnozo.yuejian.touchpoint.TouchpointMessage

object TouchpointRouter {
    /**
     * Acts as an allow-list for report_intro ids: each permitted id maps to the same key passed to
     * ReportSellActivity, and any other id falls through to the error toast.
     */
    val reportIntroKeys = mapOf(
        "report_self_exploration" to "report_self_exploration",
        "report_other_exploration" to "report_other_exploration",
        "report_relationship_exploration" to "report_relationship_exploration"
    )

    /**
     * True when the dialog needs a primary action: either an app update is required or route can
     * produce a launcher.
     */
    fun needsAction(message: TouchpointMessage): Boolean =
        message.requiresUpdate || isNavigable(message.action)

    fun checkForUpdate(host: FragmentActivity): () -> Unit = {
        AppUpdateChecker(host).apply {
            // Shows the checker's message when it is a String, otherwise a fixed fallback toast.
            onResultCallback = { message: Any? ->
                ToastUtils.show(message as? String ?: "检查更新失败，请稍后重试")
            }
        }.checkForUpdate()
    }

    fun route(host: FragmentActivity, action: TouchpointAction?): (() -> Unit)? {
        // Actions that are not navigable return null without any toast.
        if (!isNavigable(action)) return null
        if (action == null || !action.paramsValid) return showUnavailableError()
        return when (action.target) {
            "consultation_memory", "consultation_zaltatec" -> {
                val activity = host as? ConsultActivity
                // Consultation targets open only inside a ConsultActivity host that reports it can
                // open them; from any other screen the user gets the error toast.
                if (activity != null && activity.canOpenTargets()) {
                    { activity.openTarget(action.target) }
                } else {
                    showUnavailableError()
                }
            }
            "relationship_home" ->
                { { RelationshipAlleriaEntryActivity.launch(host) } }
            "other_profile_create" ->
                { { FriendCaldelioInfoEditActivity.start(host) } }
            "feedback_records" -> { { FeedbackRecordsActivity.start(host) } }
            "report_intro" -> {
                reportIntroKeys[action.id]?.let { key ->
                    { ReportSellActivity.launch(host, key) }
                } ?: showUnavailableError()
            }
            else -> null
        }
    }

    fun showUnavailableError(): (() -> Unit)? {
        ToastUtils.show("跳转信息不完整，暂时无法打开")
        return null
    }

    fun isNavigable(action: TouchpointAction?): Boolean {
        return action?.type == "navigate" && action.target in setOf(
            "consultation_memory",
            "consultation_zaltatec",
            "relationship_home",
            "other_profile_create",
            "report_intro",
            "feedback_records"
        )
    }
}
