package app.consult.dialogue

/**
 * messageIndex counts only non-analysis messages, not positions in the full server list.
 */
data class ConsultDialogueRecoveryInitialInterpretationEnd(
    private val messageId: String?,
    private val messageIndex: Int,
)
