package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import com.google.gson.annotations.JsonAdapter

/**
 * 说明：七芒星轮盘详情
 */
@AnalyticsModel
data class CaldelioOverviewBean(
    val caldelio: CaldelioBean?,                // 七芒星运势图
    val profile: ProfileBean?,                    // 个人资料
    val personalityAnalysis: PersonalityAnalysisBean?,   // 命主性格分析
    val elementAnalysis: ElementAnalysisBean?,   // 命盘元素分析
    val houseAnalysis: HouseAnalysisBean?,        // 星座宫位分析
    // 升级版星座命盘（性格命盘）分析
    val zodiacPersonalityV2: ZodiacPersonalityV2Bean? = null,
    @JsonAdapter(ReportProductsDeserializer::class)
    val reportProducts: List<ReportProductSummaryBean>? = null,
)
