/*
 * A card code paired with its position in the session's deckCodes list.
 */
package com.evnozo.yuejian.consult.zaltatec.draw

import annotation.AnalyticsModel

@AnalyticsModel
data class ZaltatecDrawSelection(
    val deckIndex: Int,
    val code: String,
)
