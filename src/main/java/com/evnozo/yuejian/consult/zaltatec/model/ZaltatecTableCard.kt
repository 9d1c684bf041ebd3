/*
 * Describes a card by a required code; relatedCards nests further cards of this type and defaults
 * to an empty list.
 */
package com.evnozo.yuejian.consult.zaltatec.model

import androidx.annotation.Keep

@Keep
data class ZaltatecTableCard(
    val code: String,
    val name: String? = null,
    val position: Int? = null,
    val question: String? = null,
    val relatedCards: List<ZaltatecTableCard> = emptyList()
)
