/*
 * Holds one merged analysis result for a set of profiles, with element, sign, lunar mansion and
 * relationship analyses that may each be null. itemType returns the mutable type, so changing type
 * later changes the reported view type.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.ArrayList
import com.google.gson.annotations.JsonAdapter

@AnalyticsModel
data class MergeCaldelioInfoBean(
    var type: Int,
    val profiles: ArrayList<ProfileBean>,
    val elementAnalysis: MergeElementAnalysisBean?,
    val signAnalysis: SignAnalysisBean?,
    val lunarMansionAnalysis: LunarMansionAnalysisBean?,
    val relationshipAnalysis: ArrayList<ItemRelationshipAnalysisBean>?,
    @JsonAdapter(ReportProductsDeserializer::class)
    val reportProducts: List<ReportProductSummaryBean>? = null,
) : MultiItemEntity {
    override val itemType: Int
        get() = type
}
