/*
 * Carries home popup, profile banner and insight report data for marketing dialogs.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import com.google.gson.annotations.JsonAdapter

/**
 * Gson parses insightReports with InsightReportGroupsDeserializer instead of its default list
 * handling; insightProfileBanner falls back to null only in Kotlin constructor calls.
 */
@AnalyticsModel
data class MarketingDialogBean(
    val homeBottomPopup: HomeBottomPopupBean?,
    val insightProfileBanner: RecommendDataContentBean? = null,
    @JsonAdapter(InsightReportGroupsDeserializer::class)
    val insightReports:ArrayList<ItemInsightReportBean>?
)
