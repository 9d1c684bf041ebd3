package com.evnozo.yuejian.analytics

import analytics.BusinessEventSink
import analytics.BusinessEventSinkImpl
import analytics.GuideAnalyticsItemSnapshot
import analytics.GuideAnalyticsStatusSnapshot
import analytics.GuideRewardCollector
import annotation.AnalyticsModel
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.bean.GuideStatusBean
import app.common.util.PreferenceUtils

/**
 * Owns guide event reporting. Per-account progress is persisted so each item completion and the
 * final reward are sent once per guide cycle.
 */
object GuideAnalytics {

    private val reportedItemNames = mutableSetOf<String>()
    private var commonParamsOverride: (() -> Map<String, Any?>)? = null
    private var analyticsSink: BusinessEventSink = BusinessEventSinkImpl
    private var accountIdProvider: () -> String = AccountIdProvider
    private var progressStore: GuideProgressCycleStore = GuideProgressStore

    fun trackActivateSuccess(status: GuideStatusBean?) {
        track(
            "guide_activate_success",
            progressParams(buildProgressSnapshot(status))
        )
    }

    /**
     * Sends one "guide_item_complete" per collected item not yet recorded for this account's
     * cycle, then saves the merged name list.
     */
    fun trackItemCompletions(status: GuideStatusBean?) {
        val snapshot = buildProgressSnapshot(status)
        // Runs before loading progress, so a status that is not in progress wipes the cycle state
        // first.
        clearIfInvalid(snapshot.pageStatus)
        val collection = GuideRewardCollector.collectRewardItems(snapshot)
        if (collection.isEmpty()) return

        val currentState = loadProgress()
        val completedNames = currentState.completedItemNames.toMutableSet()
        val progressParams = progressParams(snapshot)
        collection.forEach { item ->
            if (!completedNames.contains(item.itemName)) {
                track(
                    "guide_item_complete",
                    progressParams + mapOf(
                        "item_name" to item.itemName,
                        "group" to item.groupKey
                    )
                )
                completedNames.add(item.itemName)
            }
        }
        // Persist the reported item names so they are not reported again.
        saveProgress(
            currentState.copy(
                completedItemNames = completedNames.toList()
            )
        )
    }

    /**
     * Reports at most once per cycle. clearIfInvalid resets the flag when the guide leaves
     * processing status.
     */
    fun trackFinalReward(status: GuideStatusBean?) {
        val currentState = loadProgress()
        if (currentState.hasReportedFinalRewardSuccess) return

        // Mark as reported persistently before sending the event.
        saveProgress(currentState.copy(hasReportedFinalRewardSuccess = true))

        // The flag is already saved here, so if building or sending the event throws, it is not
        // retried.
        val snapshot = buildProgressSnapshot(status)
        track(
            "guide_final_reward_success",
            progressParams(snapshot) + mapOf(
                "final_reward" to snapshot.finalReward.orEmpty()
            )
        )
    }

    fun trackPageView(status: GuideStatusBean?) {
        val snapshot = buildProgressSnapshot(status)
        track(
            "guide_page_view",
            progressParams(snapshot) + mapOf(
                "page_status" to snapshot.pageStatus.orEmpty()
            )
        )
    }

    internal fun onStatusUpdated(status: GuideStatusBean?) {
        clearIfInvalid(status?.pageStatus)
    }

    /**
     * Negative counts from the server are sent as 0.
     */
    private fun progressParams(snapshot: GuideAnalyticsStatusSnapshot): Map<String, Any?> {
        return mapOf(
            "completed_count" to snapshot.completedCount.coerceAtLeast(0),
            "total_count" to snapshot.totalCount.coerceAtLeast(0)
        )
    }

    private fun track(
        eventName: String,
        params: Map<String, Any?>
    ) {
        analyticsSink.sendEvent(
            "new_user_guide",
            eventName,
            @Suppress("UNCHECKED_CAST") ((commonParams() + params) as Map<String, Any>)
        )
    }

    /**
     * An override replaces all common params, including user_id.
     */
    private fun commonParams(): Map<String, Any?> {
        commonParamsOverride?.let { return it.invoke() }
        // A missing preference reads as 0 days, so such users count as new. A stored -3 also
        // becomes 0.
        val daysSinceReg = PreferenceUtils.getInt(
            "guide_analytics", "days_since_reg", 0
        ).coerceAtLeast(0)
        val vipLevel = PreferenceUtils.getString(
            "guide_analytics", "vip_level", "free"
        )

        return mapOf(
            "user_id" to getAccountId(),
            "is_new_user" to (daysSinceReg <= 7),
            "days_since_reg" to daysSinceReg,
            "vip_level" to vipLevel
        )
    }

    private fun clearIfInvalid(pageStatus: String?) {
        // Clear the persisted cycle state when the page status is not in progress.
        if (!GuideRewardCollector.isProcessingStatus(pageStatus)) {
            clearProgress()
        }
    }

    /**
     * Items without their own groupKey inherit the key of the group that holds them.
     */
    private fun buildProgressSnapshot(status: GuideStatusBean?): GuideAnalyticsStatusSnapshot {
        val groups = status?.groups.orEmpty()
        val items = groups.flatMap { group ->
            group.items.orEmpty().map { item ->
                GuideAnalyticsItemSnapshot(
                    itemName = item.name,
                    groupKey = item.groupKey ?: group.groupKey,
                    status = item.status
                )
            }
        }
        val summaryTotal = status?.summary?.taskTotalCount ?: 0
        val summaryCompleted = status?.summary?.rewardedTaskCount ?: 0
        // Without a summary total, fall back to the item list.
        val total = when {
            summaryTotal > 0 -> summaryTotal
            else -> items.size
        }
        val completed = when {
            // The rewarded count is taken from the summary only when its total is positive.
            // Otherwise both counts come from the items, so they stay consistent.
            summaryTotal > 0 -> summaryCompleted
            else -> items.count { it.status == "REWARDED" }
        }
        return GuideAnalyticsStatusSnapshot(
            pageStatus = status?.pageStatus,
            completedCount = completed,
            totalCount = total,
            items = items,
            finalReward = status?.finalReward?.reward
        )
    }

    private fun getAccountId(): String = accountIdProvider.invoke()

    // ---- Persistence ----

    /**
     * Cycle-level reporting progress persisted per account:
     * - [completedItemNames] tracks child tasks whose completion has already been reported.
     * - [hasReportedFinalRewardSuccess] is set once the final reward has been reported.
     */
    @AnalyticsModel
    data class GuideProgressCycleState(
        val completedItemNames: List<String> = emptyList(),
        val hasReportedFinalRewardSuccess: Boolean = false
    )

    /**
     * State is keyed by account. An empty account id maps to "progress_state_guest", so every
     * signed-out session shares one slot.
     */
    private fun progressKey(): String {
        val userId = getAccountId()
        return "progress_state_${if (userId.isNotEmpty()) userId else "guest"}"
    }

    private fun loadProgress(): GuideProgressCycleState {
        return progressStore.getCycleState(progressKey())
    }

    private fun saveProgress(state: GuideProgressCycleState) {
        progressStore.putCycleState(progressKey(), state)
    }

    private fun clearProgress() {
        progressStore.remove(progressKey())
    }

    /**
     * Yields "" when no account is signed in, which progressKey turns into the guest key.
     */
    private object AccountIdProvider : () -> String {
        override fun invoke(): String {
            return LoginUtils.accountId ?: ""
        }
    }
}
