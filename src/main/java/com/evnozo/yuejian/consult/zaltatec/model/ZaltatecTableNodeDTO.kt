/*
 * Mirrors a card node with every field nullable; relatedCards nests child nodes of this type and
 * may be null.
 */
package com.evnozo.yuejian.consult.zaltatec.model

import androidx.annotation.Keep

@Keep
data class ZaltatecTableNodeDTO(
    val code: String? = null,
    val name: String? = null,
    val position: Int? = null,
    val relatedCards: List<ZaltatecTableNodeDTO>? = null
)
