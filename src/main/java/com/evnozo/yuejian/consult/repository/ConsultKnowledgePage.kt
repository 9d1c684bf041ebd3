/*
 * Describes one knowledge page through its title, quote, intro segments, suitable cards,
 * unsuitable section, answer and tips, each nullable and defaulting to null.
 */
package com.evnozo.yuejian.consult.repository

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultKnowledgePage(
    val title: String? = null,
    val figmaCanvasHeightPx: Int? = null,
    val quote: ConsultKnowledgeQuote? = null,
    val intro: List<ConsultKnowledgeTextSegment>? = null,
    val suitable: List<ConsultKnowledgeSuitableCard>? = null,
    val unsuitable: ConsultKnowledgeUnsuitableSection? = null,
    val answer: String? = null,
    val tips: List<ConsultKnowledgeTip>? = null
)
