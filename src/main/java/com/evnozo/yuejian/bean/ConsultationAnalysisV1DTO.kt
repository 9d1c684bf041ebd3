/*
 * Shares conversationId and input with the analysis command and adds status and result; every
 * field is nullable and defaults to null.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultationAnalysisV1DTO(
    val conversationId: String? = null,
    val status: String? = null,
    val input: ConsultationV1ConversationInput? = null,
    val result: ConsultationAnalysisV1Result? = null
)
