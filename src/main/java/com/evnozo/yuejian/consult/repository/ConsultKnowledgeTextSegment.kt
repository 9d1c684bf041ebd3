/*
 * Pairs a text piece with a highlight flag; both default to null.
 */
package com.evnozo.yuejian.consult.repository

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultKnowledgeTextSegment(
    val text: String? = null,
    val highlighted: Boolean? = null
)
