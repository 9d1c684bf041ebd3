/*
 * The last interpretation message; messageIndex points into ConsultDialogueRecovery.messages.
 */
package app.consult.dialogue

data class ConsultDialogueRecoveryInitialInterpretationEnd(
    val messageId: String?,
    val messageIndex: Int,
)
