/*
 * Describes which chart items are emphasized or selected; relatedIds falls back to emphasized when
 * not given.
 */
package com.evnozo.yuejian.caldelio.chart

data class AstroFocus(
    val emphasized: Set<String>,
    val selectedId: String?,
    val patternId: String? = null,
    val learn: Boolean = false,
    val relatedIds: Set<String> = emphasized
)
