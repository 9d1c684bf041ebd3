package app.consult.dialogue

/**
 * analysisMessages and messages split one server list, and each keeps that list's relative order.
 */
data class ConsultDialogueRecovery(
    val conversationId: String,
    val toolType: ConsultToolType,
    val isAnonymous: Boolean,
    val normalizedQuestion: String?,
    val background: String?,
    val toolResult: ConsultDialogueRecoveryToolResult,
    val analysisMessages: List<ConsultDialogueRecoveryMessage>,
    val messages: List<ConsultDialogueRecoveryMessage>,
    private val initialInterpretationEnd: ConsultDialogueRecoveryInitialInterpretationEnd?,
)
