/*
 * Wraps a required conversation input with an optional conversationId and anonymous flag;
 * operation defaults to "query".
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultationAnalysisV1Cmd(
    val conversationId: String? = null,
    val anonymous: Boolean? = null,
    val operation: String = "query",
    val input: ConsultationV1ConversationInput
)
