/*
 * Holds summary text, a generated flag and a generatedAt Long, all defaulting to null.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultMemorySummaryContentBean(
    val content: String? = null,
    val generated: Boolean? = null,
    val generatedAt: Long? = null
)
