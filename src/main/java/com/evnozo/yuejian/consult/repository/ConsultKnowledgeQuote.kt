/*
 * Holds quote text, its author and an optional height in dp.
 */
package com.evnozo.yuejian.consult.repository

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultKnowledgeQuote(
    val text: String? = null,
    val author: String? = null,
    val heightDp: Float? = null
)
