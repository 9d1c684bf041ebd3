package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import timeline.ChatItem
import java.util.ArrayList
import json.DeserializeWith

@AnalyticsModel
data class MergeCaldelioInfoBean(
    var type: Int,
    val profiles: ArrayList<ProfileBean>,
    val elementAnalysis: MergeElementAnalysisBean?,
    val signAnalysis: SignAnalysisBean?,
    val lunarMansionAnalysis: LunarMansionAnalysisBean?,
    val relationshipAnalysis: ArrayList<ItemRelationshipAnalysisBean>?,
    @DeserializeWith(ReportProductsDeserializer::class)
    val reportProducts: List<ReportProductSummaryBean>? = null,
) : ChatItem {
    /**
     * The chat timeline's row kind follows type, and because type is a var, reassigning it changes
     * how this item is shown.
     */
    override val itemType: Int
        get() = type
}
