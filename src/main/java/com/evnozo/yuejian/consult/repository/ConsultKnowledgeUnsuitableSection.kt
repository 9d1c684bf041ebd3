/*
 * Groups a question, its explanation, a Float height and a list of ConsultKnowledgeToolLink
 * entries; each defaults to null.
 */
package com.evnozo.yuejian.consult.repository

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultKnowledgeUnsuitableSection(
    val question: String? = null,
    val explanation: String? = null,
    val heightDp: Float? = null,
    val links: List<ConsultKnowledgeToolLink>? = null
)
