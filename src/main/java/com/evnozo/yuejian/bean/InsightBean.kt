/*
 * Immutable state for one row of an insight list: profile selection and loading flags, report data
 * both as raw groups and as display-ready sections and rows, and an optional type that picks which
 * kind of row it is through ChatItem. Every field has a default, so callers set only what a given
 * row uses.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import timeline.ChatItem

@AnalyticsModel
data class InsightBean(
    val profileList: ArrayList<ItemProfileBean>? = null,
    val selectedProfile: ItemProfileBean? = null,
    val showProfileSkeleton: Boolean = false,
    val showProfileLoadingFailed: Boolean = false,
    val showProfilePlaceholder: Boolean = false,
    val showAddProfileTip: Boolean = false,
    val isSelfProfileComplete: Boolean = false,
    val isSelfProfileStatusAvailable: Boolean = false,
    val profilePlaceholderButtonText: String? = null,
    val recommendDataContent: RecommendDataContentBean? = null,
    val insightReports: ArrayList<ItemInsightReportBean>? = null,
    val reportSections: ArrayList<InsightReportSectionUiBean>? = null,
    val reportItems: ArrayList<InsightReportUiBean>? = null,
    val type: Int? = null,
):ChatItem {

    /**
     * A null type falls back to ITEM_INSIGHT_TOP; for example, type = 3 yields 3 and type = null
     * yields 1.
     */
    override val itemType: Int get() {
        return type ?: ITEM_INSIGHT_TOP
    }

    /**
     * These are the values expected in type, and so returned by itemType.
     */
    companion object {
        const val ITEM_INSIGHT_TOP = 1
        const val ITEM_INSIGHT_REPORT = 2
        const val ITEM_INSIGHT_DORVOVEX = 3
        const val ITEM_INSIGHT_MOON_SOUL = 4
        const val ITEM_INSIGHT_MOON_PAIR = 5
    }
}
