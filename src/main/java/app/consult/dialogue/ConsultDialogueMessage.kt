/*
 * A live dialogue message, Serializable so it can be stored inside ConsultDialogueState.
 */
package app.consult.dialogue

import java.io.Serializable

data class ConsultDialogueMessage(
    val messageId: String,
    val role: ConsultRole,
    val type: MessageType,
    val content: String,
    val isTyping: Boolean,
    private val isTyped: Boolean,
    val lastInterpretation: Boolean = false,
) : Serializable
