/*
 * Runs a consultation chat as a stage machine over an immutable ConsultDialogueState, replacing
 * the whole state with a copy on every change. Assistant answers wait in pendingAnswers and are
 * taken one at a time. Text replies enter a typing stage that the caller ends with
 * onTypingFinished, while stickers appear complete and skip typing. Initial answers move through
 * FIRST_TYPING and FIRST_WAIT_CONTINUE to INTERACTIVE_IDLE. A follow-up moves from sendUserText to
 * FOLLOWUP_REQUESTING, then through applyAnswers or onFollowupError, and messages are matched by
 * messageId throughout.
 */
package app.consult.dialogue

import app.tarot.sticker.StickerKeyResolver
import com.evnozo.yuejian.consult.dialogue.ConsultDialogueStage

class DialogueController(
    initialState: ConsultDialogueState = ConsultDialogueState(),
) {
    /**
     * Duplicate ids are dropped here, keeping the first occurrence, because replaceMessage matches
     * by id and would otherwise rewrite every copy at once.
     */
    var state: ConsultDialogueState = initialState.copy(
        messages = initialState.messages.distinctBy { it.messageId },
    )
        private set

    fun onInitialAnswers(answers: List<String>) {
        // Initial answers are accepted only by a fresh, unexpired dialogue, so a repeat call after
        // any message exists does nothing.
        if (state.stage == ConsultDialogueStage.EXPIRED || state.messages.isNotEmpty()) return
        if (answers.isEmpty()) return
        state = state.copy(pendingAnswers = answers)
        startFirstTyping()
    }

    fun startFirstTyping() {
        val nextText = pollPendingText() ?: return
        val message = addAssistantMessage(nextText)
        // A sticker needs no typing animation, so the flow advances at once; a text reply stays in
        // FIRST_TYPING until onTypingFinished.
        if (message.type == MessageType.STICKER) {
            showNextOrIdle()
        } else {
            state = state.copy(stage = ConsultDialogueStage.FIRST_TYPING)
        }
    }

    fun checkStickerAfterTyping() {
        // Acts only when FIRST_TYPING is current and the newest message is a sticker, then
        // advances the flow just as a finished typing would.
        if (state.stage != ConsultDialogueStage.FIRST_TYPING) return
        val last = state.messages.lastOrNull() ?: return
        if (last.type == MessageType.STICKER) showNextOrIdle()
    }

    fun onTypingFinished() {
        if (state.stage != ConsultDialogueStage.FIRST_TYPING && state.stage != ConsultDialogueStage.FOLLOWUP_TYPING) return
        // The last message must still be typing, so a second call finds isTyping false and
        // returns, and the stage advances only once.
        val last = state.messages.lastOrNull()?.takeIf { it.isTyping } ?: return
        replaceMessage(last.copy(isTyping = false, isTyped = true))
        when (state.stage) {
            ConsultDialogueStage.FIRST_TYPING -> showNextOrIdle()
            ConsultDialogueStage.FOLLOWUP_TYPING -> requestNextReply()
            else -> Unit
        }
    }

    fun onWaitContinue() {
        if (state.stage == ConsultDialogueStage.FIRST_WAIT_CONTINUE) startFirstTyping()
    }

    fun expire() {
        state = state.copy(stage = ConsultDialogueStage.EXPIRED)
    }

    fun sendUserText(content: String) {
        if (state.stage != ConsultDialogueStage.INTERACTIVE_IDLE) return
        appendMessage(ConsultRole.USER, MessageType.TEXT, content, isTyping = false, isTyped = true)
        // The loading bubble goes directly after the user text; onFollowupError and retryFollowup
        // depend on this order of the last two messages.
        appendMessage(ConsultRole.ASSISTANT, MessageType.LOADING, "", isTyping = false, isTyped = false)
        state = state.copy(
            stage = ConsultDialogueStage.FOLLOWUP_REQUESTING,
            activeFollowup = content,
            pendingAnswers = emptyList(),
        )
    }

    fun applyAnswers(answers: List<String>) {
        if (state.stage != ConsultDialogueStage.FOLLOWUP_REQUESTING) return
        // With no answers, all trailing loading bubbles are trimmed, for example [user, loading]
        // gives keep = 0 and leaves [user]; if every message is loading, the list becomes empty.
        if (answers.isEmpty()) {
            val messages = state.messages
            val keep = messages.indexOfLast { it.type != MessageType.LOADING }
            state = state.copy(
                stage = ConsultDialogueStage.INTERACTIVE_IDLE,
                messages = if (keep == -1) emptyList() else messages.take(keep + 1),
                pendingAnswers = emptyList(),
                activeFollowup = null,
            )
            return
        }
        state = state.copy(pendingAnswers = answers)
        requestNextReply(replaceLoading = true)
    }

    fun onFollowupError(reason: String) {
        if (state.stage != ConsultDialogueStage.FOLLOWUP_REQUESTING) return
        val lastIndex = state.messages.lastIndex
        // If the newest message is not the loading bubble, nothing changes and the stage stays
        // FOLLOWUP_REQUESTING.
        val last = state.messages.getOrNull(lastIndex)?.takeIf { it.type == MessageType.LOADING } ?: return
        replaceMessage(last.copy(type = MessageType.RETRY, content = reason, isTyping = false, isTyped = true))
        state = state.copy(stage = ConsultDialogueStage.FOLLOWUP_ERROR, pendingAnswers = emptyList())
    }

    fun retryFollowup(content: String): Boolean {
        if (state.stage != ConsultDialogueStage.FOLLOWUP_ERROR) return false
        // The last two messages must be the user TEXT and the assistant RETRY. Both keep their
        // ids: the user text gets the new content and the retry turns back into a loading bubble.
        // Any other shape returns false and leaves the state unchanged.
        val retryIndex = state.messages.lastIndex
        val retry = state.messages.getOrNull(retryIndex)?.takeIf {
            it.role == ConsultRole.ASSISTANT && it.type == MessageType.RETRY
        } ?: return false
        val userIndex = retryIndex - 1
        val user = state.messages.getOrNull(userIndex)?.takeIf {
            it.role == ConsultRole.USER && it.type == MessageType.TEXT
        } ?: return false
        val nextMessages = state.messages.toMutableList().apply {
            this[userIndex] = user.copy(content = content, isTyping = false, isTyped = true)
            this[retryIndex] = retry.copy(
                type = MessageType.LOADING,
                content = "",
                isTyping = false,
                isTyped = false,
            )
        }
        state = state.copy(
            stage = ConsultDialogueStage.FOLLOWUP_REQUESTING,
            messages = nextMessages,
            activeFollowup = content,
            pendingAnswers = emptyList(),
        )
        return true
    }

    fun pollPendingText(): String? {
        // pendingAnswers is a first-in, first-out queue, and each poll stores the list minus its
        // head.
        val next = state.pendingAnswers.firstOrNull() ?: return null
        state = state.copy(pendingAnswers = state.pendingAnswers.drop(1))
        return next
    }

    fun addAssistantMessage(content: String): ConsultDialogueMessage {
        // Content that resolves to a sticker key is shown finished (isTyped true); any other
        // content is typed out as text.
        val isSticker = StickerKeyResolver.resolve(content) != null
        return appendMessage(
            role = ConsultRole.ASSISTANT,
            type = if (isSticker) MessageType.STICKER else MessageType.TEXT,
            content = content,
            isTyping = !isSticker,
            isTyped = isSticker,
        )
    }

    fun appendMessage(
        role: ConsultRole,
        type: MessageType,
        content: String,
        isTyping: Boolean,
        isTyped: Boolean,
    ): ConsultDialogueMessage {
        val (messageId, nextSequence) = nextMessageId()
        val message = ConsultDialogueMessage(
            messageId = messageId,
            role = role,
            type = type,
            content = content,
            isTyping = isTyping,
            isTyped = isTyped,
        )
        state = state.copy(
            messages = state.messages + message,
            nextMessageSequence = nextSequence,
        )
        return message
    }

    fun replaceLoadingWith(content: String): ConsultDialogueMessage {
        val loading = state.messages.lastOrNull()?.takeIf { it.type == MessageType.LOADING }
        // With no loading bubble at the end, the reply is appended instead; otherwise it takes the
        // bubble's id and role.
        if (loading == null) return addAssistantMessage(content)
        val isSticker = StickerKeyResolver.resolve(content) != null
        val replacement = loading.copy(
            type = if (isSticker) MessageType.STICKER else MessageType.TEXT,
            content = content,
            isTyping = !isSticker,
            isTyped = isSticker,
        )
        replaceMessage(replacement)
        return replacement
    }

    fun requestNextReply(replaceLoading: Boolean = false) {
        // Only the first reply takes the place of the loading bubble; later ones are appended.
        var replace = replaceLoading
        // Stickers do not stop the loop, so it runs until the first text reply, which waits for
        // typing, or until the queue is empty. For example, [sticker, text] puts the sticker in
        // place of the loading bubble, appends the text and sets FOLLOWUP_TYPING.
        while (true) {
            val nextText = pollPendingText()
            if (nextText == null) {
                state = state.copy(
                    stage = ConsultDialogueStage.INTERACTIVE_IDLE,
                    pendingAnswers = emptyList(),
                    activeFollowup = null,
                )
                return
            }
            val message = if (replace) replaceLoadingWith(nextText) else addAssistantMessage(nextText)
            if (message.type == MessageType.TEXT) {
                state = state.copy(stage = ConsultDialogueStage.FOLLOWUP_TYPING)
                return
            }
            replace = false
        }
    }

    fun showNextOrIdle() {
        // Any remaining answers pause the flow at FIRST_WAIT_CONTINUE until onWaitContinue; with
        // none left, the last message is flagged as the final interpretation. If there are no
        // messages at all, the stage is left unchanged.
        if (state.pendingAnswers.isNotEmpty()) {
            state = state.copy(stage = ConsultDialogueStage.FIRST_WAIT_CONTINUE)
            return
        }
        val last = state.messages.lastOrNull() ?: return
        replaceMessage(last.copy(lastInterpretation = true))
        state = state.copy(
            stage = ConsultDialogueStage.INTERACTIVE_IDLE,
            pendingAnswers = emptyList(),
        )
    }

    fun replaceMessage(message: ConsultDialogueMessage) {
        state = state.copy(
            messages = state.messages.map {
                if (it.messageId == message.messageId) message else it
            },
        )
    }

    fun buildMessageId(sequence: Long): String = "$MESSAGE_ID_PREFIX$sequence"

    fun nextMessageId(): Pair<String, Long> {
        val used = state.messages.mapTo(HashSet<String>()) { it.messageId }
        // The sequence is clamped to at least 1, then ids already present are skipped. For
        // example, a sequence of 0 with "consult-dialogue-1" taken returns "consult-dialogue-2"
        // and stores 3 as the next sequence.
        var sequence = state.nextMessageSequence.coerceAtLeast(1L)
        var messageId = buildMessageId(sequence)
        while (messageId in used) {
            sequence += 1
            messageId = buildMessageId(sequence)
        }
        return messageId to (sequence + 1)
    }

    private companion object {
        const val MESSAGE_ID_PREFIX = "consult-dialogue-"
    }
}
