/*
 * Stores the GuideAnalytics cycle state as JSON strings in the "guide_analytics" preferences,
 * under keys chosen by the caller.
 */
package com.evnozo.yuejian.analytics

import app.common.util.JsonUtils
import app.common.util.PreferenceUtils

object GuideProgressStore : GuideProgressCycleStore {
    override fun getCycleState(key: String): GuideAnalytics.GuideProgressCycleState {
        val json = PreferenceUtils.getString("guide_analytics", key, "")
        if (json.isNullOrEmpty()) return GuideAnalytics.GuideProgressCycleState()
        // Missing, empty, unparsable or null-parsing JSON yields a default empty state instead of
        // an exception, so a broken entry resets progress.
        return runCatching {
            JsonUtils.fromJson(json, GuideAnalytics.GuideProgressCycleState::class.java)
        }.getOrNull() ?: GuideAnalytics.GuideProgressCycleState()
    }

    override fun putCycleState(key: String, state: GuideAnalytics.GuideProgressCycleState) {
        PreferenceUtils.putString("guide_analytics", key, JsonUtils.toJson(state))
    }

    override fun remove(key: String) {
        PreferenceUtils.remove("guide_analytics", key)
    }
}
