/*
 * Carries optional tool inputs: a draw count, tarot spread and cards, a picture, profiles and an
 * SVG string, all null by default.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import com.synonor.common.bean.ItemTarotCard

@AnalyticsModel
data class ConsultationAnalysisV1ToolProperties(
    val initialDrawCardCount: Int? = null,
    val tarotSpread: String? = null,
    val tarotCards: List<ItemTarotCard>? = null,
    val picture: String? = null,
    val profiles: List<ItemProfileBean>? = null,
    val caldelioSvg: String? = null,
)
