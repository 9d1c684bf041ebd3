package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import serialization.DeserializeWith

/**
 * insightReports uses InsightReportGroupsDeserializer; only insightProfileBanner may be omitted in
 * constructor calls.
 */
@AnalyticsModel
data class MarketingDialogBean(
    val homeBottomPopup: HomeBottomPopupBean?,
    val insightProfileBanner: RecommendDataContentBean? = null,
    @DeserializeWith(InsightReportGroupsDeserializer::class)
    val insightReports:ArrayList<ItemInsightReportBean>?
)
