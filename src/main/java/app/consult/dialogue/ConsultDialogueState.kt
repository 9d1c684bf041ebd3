/*
 * Serializable dialogue state that starts idle and empty, with nextMessageSequence at 1 and no
 * active follow-up or pending answers.
 */
package app.consult.dialogue

import com.evnozo.yuejian.consult.dialogue.ConsultDialogueStage
import java.io.Serializable

data class ConsultDialogueState(
    val stage: ConsultDialogueStage = ConsultDialogueStage.INTERACTIVE_IDLE,
    val messages: List<ConsultDialogueMessage> = emptyList(),
    val pendingAnswers: List<String> = emptyList(),
    val activeFollowup: String? = null,
    val nextMessageSequence: Long = 1L,
) : Serializable
