/*
 * Repeats the tarotCards, tarotSpread and picture fields of ConsultationV1ToolProperties, adds
 * spread, caldelioSvg and ZaltatecTableCard cards, and types profiles as ItemProfileBean; every
 * field defaults to null.
 */
package com.evnozo.yuejian.bean

import com.synonor.common.bean.ItemTarotCard
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecTableCard

data class ConsultationV1ToolPropertiesDTO(
    val tarotCards: List<ItemTarotCard>? = null,
    val spread: String? = null,
    val tarotSpread: String? = null,
    val picture: String? = null,
    val profiles: List<ItemProfileBean>? = null,
    val caldelioSvg: String? = null,
    val cards: List<ZaltatecTableCard>? = null
)
