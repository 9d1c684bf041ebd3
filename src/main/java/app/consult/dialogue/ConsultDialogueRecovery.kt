/*
 * Output of ConsultDialogueMapper.toRecovery. Analysis messages are kept apart from messages, and
 * initialInterpretationEnd, when present, indexes into messages rather than the full server list.
 */
package app.consult.dialogue

import app.tarot.spread.ConsultTool

data class ConsultDialogueRecovery(
    val conversationId: String,
    val toolType: ConsultTool,
    val isAnonymous: Boolean,
    val normalizedQuestion: String?,
    val background: String?,
    val toolResult: ConsultDialogueRecoveryToolResult,
    val analysisMessages: List<ConsultDialogueRecoveryMessage>,
    val messages: List<ConsultDialogueRecoveryMessage>,
    val initialInterpretationEnd: ConsultDialogueRecoveryInitialInterpretationEnd?,
)
