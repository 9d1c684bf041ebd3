/*
 * Immutable snapshot of one run: its phase, which starts at IDLE, its assistant messages, a flat
 * agent state map, any pending draw interaction and error details.
 */
package com.evnozo.yuejian.consult.zaltatec.agui

import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecPendingInteraction

data class ZaltatecAgUiRunState(
    val threadId: String,
    val runId: String,
    val phase: AgUiRunPhase = AgUiRunPhase.IDLE,
    val messages: List<ZaltatecAgUiMessageState> = emptyList(),
    val agentState: Map<String, Any?> = emptyMap(),
    val pendingInteraction: ZaltatecPendingInteraction? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null
)
