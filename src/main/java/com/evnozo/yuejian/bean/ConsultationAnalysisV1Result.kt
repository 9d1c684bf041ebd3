/*
 * Holds an analysis answer, normalized query, supplementary text, tool type and tool properties,
 * each defaulting to null.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultationAnalysisV1Result(
    val answer: String? = null,
    val normalizedQuery: String? = null,
    val toolType: String? = null,
    val normalizedSupplementary: String? = null,
    val toolProperties: ConsultationAnalysisV1ToolProperties? = null,
)
