/*
 * Holds the state of one healing dialogue page as an immutable value, and every transition returns
 * a modified copy. In a new session, submitInput adds the user message and a loading placeholder.
 * withReply, withStreamedReply or withReplyFailed then settles that request, and withReplyFailed
 * swaps the placeholder for a retry prompt that retryLoading can turn back into a loading
 * placeholder. resetMessage ends a typing animation. Read-only pages are filled by fromHistory,
 * which uses the directive parser from ReplyDirectives to merge labeled assistant lines into one
 * reply bubble.
 */
package app.healing

import com.evnozo.yuejian.bean.ConsultationV1DetailMessageDTO
import java.util.UUID

/**
 * The default phase follows pageMode, so a read-only page starts by loading history while a new
 * page starts by loading its opening.
 */
data class HealingDialogueStateMachine(
    val pageMode: PageMode = PageMode.NEW,
    val phase: LoadState = if (pageMode == PageMode.READ_ONLY) LoadState.HISTORY_LOADING else LoadState.OPENING_LOADING,
    val messages: List<HealingMessage> = emptyList(),
    val sessionId: String? = null,
    val endRemark: String? = null,
    val pendingInput: String? = null
) {
    /**
     * Input is accepted only in NEW mode while READY or REPLY_FAILED, so submitInput ignores text
     * during requesting, typing or read-only phases.
     */
    val isInputEnabled: Boolean
        get() = pageMode == PageMode.NEW && phase in listOf(LoadState.READY, LoadState.REPLY_FAILED)

    /**
     * Messages are cleared so that no partial history remains on screen after a failed load.
     */
    fun withHistoryError() =
        copy(phase = LoadState.HISTORY_ERROR, messages = emptyList())

    fun withReadyPhase() =
        copy(phase = LoadState.READY)

    // Only retries when there is a pending input and the last message is the retry prompt.
    fun retryLoading(): HealingDialogueStateMachine {
        if (pendingInput.isNullOrBlank()) return this
        if (messages.lastOrNull()?.type != MessageType.RETRY) return this
        return copy(
            phase = LoadState.REQUESTING,
            messages = insertMessage(
                HealingMessage(type = MessageType.LOADING)
            )
        )
    }

    fun withStreamedReply(reply: String?, remark: String?): HealingDialogueStateMachine {
        val normalizedReply = reply?.takeIf { it.isNotBlank() }
        val normalizedRemark = remark?.takeIf { it.isNotBlank() }
        if (normalizedReply == null) {
            return copy(phase = LoadState.READY, endRemark = normalizedRemark)
        }
        return copy(
            phase = LoadState.TYPING,
            messages = messages + HealingMessage(
                type = MessageType.ASSISTANT,
                content = normalizedReply,
                isTyping = true
            ),
            endRemark = normalizedRemark
        )
    }

    /**
     * The phase is set even when no message has the given id, so this also ends the TYPING phase.
     */
    fun resetMessage(messageId: String) =
        copy(
            phase = if (pageMode == PageMode.READ_ONLY) LoadState.READ_ONLY else LoadState.READY,
            messages = messages.map {
                if (it.id == messageId) it.copy(isTyping = false) else it
            }
        )

    /**
     * Consecutive directive lines from the assistant collapse into one HEALING_REPLY, with each
     * filling its own extra field. Other non-empty lines become separate messages.
     */
    fun fromHistory(history: List<ConsultationV1DetailMessageDTO>): HealingDialogueStateMachine {
        val mapped = mutableListOf<HealingMessage>()
        history.forEach { item ->
            val isAssistant = item.role.equals(
                "assistant",
                ignoreCase = true
            ) || item.role.equals("ai", ignoreCase = true)
            val normalizedContent = item.content.orEmpty()
            val parsed = if (isAssistant) parseReply(normalizedContent) else null
            if (parsed != null) {
                // A directive merges into the previous message when that message is already a
                // HEALING_REPLY. Otherwise a new reply starts and takes this item's id, or a
                // random UUID when the id is blank.
                val target = mapped.lastOrNull()?.takeIf { it.type == MessageType.HEALING_REPLY }
                    ?: HealingMessage(
                        id = item.messageId?.takeIf { it.isNotBlank() }
                            ?: UUID.randomUUID().toString(),
                        type = MessageType.HEALING_REPLY
                    )
                val merged = applyReply(
                    message = target,
                    parsed = parsed
                )
                // When the target came from the list, the last entry is replaced. When it is a new
                // message, the merged result is appended instead.
                if (target != mapped.lastOrNull()) mapped.add(merged) else mapped[mapped.lastIndex] =
                    merged
            } else {
                // This skips items that have no content and no extras, so empty bubbles never
                // appear.
                if (normalizedContent.isBlank() && item.rise.isNullOrBlank() && item.posit.isNullOrBlank() && item.angelBless.isNullOrBlank()) return@forEach
                mapped.add(
                    HealingMessage(
                        id = item.messageId?.takeIf { it.isNotBlank() }
                            ?: UUID.randomUUID().toString(),
                        type = if (isAssistant) MessageType.HEALING_REPLY else MessageType.USER,
                        content = normalizedContent,
                        rise = item.rise,
                        posit = item.posit,
                        angelBless = item.angelBless,
                        isTyping = false
                    )
                )
            }
        }
        // History always yields the READ_ONLY phase, whatever pageMode holds.
        return copy(phase = LoadState.READ_ONLY, messages = mapped)
    }

    /**
     * Any earlier retry prompt is dropped, and the input is kept in pendingInput so retryLoading
     * can resend it later.
     */
    fun submitInput(input: String) =
        if (!isInputEnabled || input.isBlank()) this
        else copy(
            phase = LoadState.REQUESTING,
            messages = messages.filterNot { it.type == MessageType.RETRY } + listOf(
                HealingMessage(
                    type = MessageType.USER,
                    content = input
                ),
                HealingMessage(type = MessageType.LOADING)
            ),
            pendingInput = input
        )

    fun withReply(reply: HealingReply): HealingDialogueStateMachine {
        val safeContent = reply.content.orEmpty()
        // Empty content has nothing to animate, so the phase goes straight to READY instead of
        // TYPING.
        val isTyping = safeContent.isNotEmpty()
        val replyMessage = HealingMessage(
            type = MessageType.HEALING_REPLY,
            content = safeContent,
            rise = reply.rise,
            posit = reply.posit,
            angelBless = reply.angelBless,
            isTyping = isTyping
        )
        return copy(
            phase = if (isTyping) LoadState.TYPING else LoadState.READY,
            messages = insertMessage(replyMessage),
            sessionId = reply.sessionId?.takeIf { it.isNotBlank() } ?: sessionId
        )
    }

    fun withReplyFailed(message: String?) =
        copy(
            phase = LoadState.REPLY_FAILED,
            messages = insertMessage(
                HealingMessage(
                    type = MessageType.RETRY,
                    retryText = message?.takeIf { it.isNotBlank() }
                )
            )
        )

    /**
     * This replaces the last LOADING or RETRY placeholder, or appends when there is none. For
     * example, [USER, LOADING] becomes [USER, reply].
     */
    private fun insertMessage(item: HealingMessage): List<HealingMessage> {
        val index = messages.indexOfLast { it.type == MessageType.LOADING || it.type == MessageType.RETRY }
        return if (index < 0) messages + item else messages.toMutableList().also { it[index] = item }
    }
}
