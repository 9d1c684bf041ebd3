/*
 * Ties a conversation id and tool call id to optional card strings.
 */
package com.evnozo.yuejian.consult.zaltatec.policy

import annotation.AnalyticsModel

@AnalyticsModel
data class ZaltatecPendingDrawResult(
    val conversationId: String,
    val toolCallId: String,
    val cards: List<String>? = null
)
