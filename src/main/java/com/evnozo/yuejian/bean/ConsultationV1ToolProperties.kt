/*
 * Bundles optional tool inputs: tarot spread and cards, a picture, and profile inputs.
 */
package com.evnozo.yuejian.bean

import com.synonor.common.bean.ItemTarotCard

data class ConsultationV1ToolProperties(
    val tarotSpread: String? = null,
    val tarotCards: List<ItemTarotCard>? = null,
    val picture: String? = null,
    val profiles: List<ConsultationV1ProfileInput>? = null
)
