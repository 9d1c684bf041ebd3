/*
 * Saves and restores the progress of a consult dialogue so it can be resumed against the stored
 * message history. buildFromState captures a checkpoint from the live state. afterRenewal,
 * afterZaltatecRun and afterHistoryReconciled each return an updated copy, and restore turns the
 * checkpoint back into a ConsultDialogueState. First-answer stages are restored by splitting the
 * leading assistant messages into visible and pending ones. Followup stages look for the user's
 * followup after a hashed preceding answer and, if it went unanswered, rebuild a retry state.
 */
package com.evnozo.yuejian.consult.dialogue

import annotation.AnalyticsModel
import com.evnozo.yuejian.consult.zaltatec.policy.ZaltatecFailedSupplement
import app.consult.dialogue.ConsultDialogueMessage
import app.consult.dialogue.ConsultDialogueState
import app.consult.dialogue.ConsultRole
import app.consult.dialogue.DialogueController
import app.consult.dialogue.MessageType
import java.security.MessageDigest

/**
 * Immutable snapshot: every transition returns a copy. precedingAnswerHash and
 * precedingAnswerOccurrence pin the assistant answer that the active followup followed, and
 * stageBeforeExpiry holds the stage to resume once an expiry ends.
 */
@AnalyticsModel
data class ConsultDialogueCheckpoint(
    val stage: ConsultDialogueStage,
    val stageBeforeExpiry: ConsultDialogueStage?,
    val timerStarted: Boolean,
    val firstVisibleCount: Int,
    val firstPendingCount: Int,
    val activeFollowup: String?,
    val precedingAnswerHash: String?,
    val precedingAnswerOccurrence: Int,
    val firstInterpretInProgress: Boolean = false,
    val zaltatecRunId: String? = null,
    val failedZaltatecRunId: String? = null,
    val failedZaltatecSupplement: ZaltatecFailedSupplement? = null
) {
    /**
     * Resumes after renewal: the expiry marker is dropped and the timer counts as running, while
     * every other field is kept.
     */
    fun afterRenewal(resumedStage: ConsultDialogueStage): ConsultDialogueCheckpoint = copy(
        stage = resumedStage,
        stageBeforeExpiry = null,
        timerStarted = true
    )

    fun afterZaltatecRun(
        visibleCount: Int,
        completed: Boolean,
        expiredDuringRun: Boolean
    ): ConsultDialogueCheckpoint {
        // A first interpretation that stopped before producing any visible answer leaves the
        // checkpoint unchanged.
        if (firstInterpretInProgress && !completed && visibleCount <= 0) return this
        // The first run produced some answers but did not finish, so one is shown and the rest
        // wait; for example, visibleCount 3 gives firstVisibleCount 1 and firstPendingCount 2.
        val firstVisibleComplete = firstInterpretInProgress && !completed && visibleCount > 0
        // A completed run that still carries non-blank followup text ends in FOLLOWUP_ERROR, and
        // the text is kept.
        val hasPendingFollowup = completed && !activeFollowup.isNullOrBlank()
        // The counters reset unless the first answer is partly shown. The run id is kept as failed
        // only when the run completed and no failure supplement is stored.
        return copy(
            stage = when {
                firstVisibleComplete -> ConsultDialogueStage.FIRST_TYPING
                expiredDuringRun -> ConsultDialogueStage.EXPIRED
                hasPendingFollowup -> ConsultDialogueStage.FOLLOWUP_ERROR
                else -> ConsultDialogueStage.INTERACTIVE_IDLE
            },
            stageBeforeExpiry = if (expiredDuringRun) {
                if (hasPendingFollowup) ConsultDialogueStage.FOLLOWUP_ERROR else ConsultDialogueStage.INTERACTIVE_IDLE
            } else null,
            firstVisibleCount = if (firstVisibleComplete) 1 else 0,
            firstPendingCount = if (firstVisibleComplete) visibleCount.minus(1) else 0,
            activeFollowup = if (hasPendingFollowup) activeFollowup else null,
            firstInterpretInProgress = false,
            failedZaltatecRunId = if (completed && failedZaltatecSupplement == null) zaltatecRunId else null
        )
    }

    fun afterHistoryReconciled(restored: ConsultDialogueState): ConsultDialogueCheckpoint {
        // There is nothing to reconcile unless a non-blank followup is pending.
        activeFollowup?.ifBlank { null } ?: return this
        // The restored history still shows a followup as active, so the checkpoint stays as it is.
        if (restored.activeFollowup != null) return this
        // The followup was settled in history, so the checkpoint adopts the restored stage and
        // drops the followup and the failed run id; an expired restored stage resumes to
        // INTERACTIVE_IDLE.
        return copy(
            stage = restored.stage,
            stageBeforeExpiry = if (restored.stage == ConsultDialogueStage.EXPIRED) {
                ConsultDialogueStage.INTERACTIVE_IDLE
            } else null,
            activeFollowup = null,
            failedZaltatecRunId = null
        )
    }

    // Rebuilds the dialogue state from the stored messages; null when the checkpoint cannot be applied to them.
    fun restore(
        messages: List<ConsultDialogueMessage>,
        failedAttemptObservable: Boolean = false
    ): ConsultDialogueState? {
        return if (effectiveStage == ConsultDialogueStage.FIRST_TYPING ||
            effectiveStage == ConsultDialogueStage.FIRST_WAIT_CONTINUE
        ) {
            // Only the leading run of assistant messages counts. With 1 visible, 2 pending and 4
            // leading answers, the first is shown, the next two become pending text and the fourth
            // is ignored.
            val answerLimit = firstVisibleCount + firstPendingCount
            val answers = messages.takeWhile { it.role == ConsultRole.ASSISTANT }
            // Restoring fails when nothing was visible or when fewer answers exist than visible
            // plus pending.
            val splitPoint = firstVisibleCount.takeIf { it > 0 && answers.size >= answerLimit } ?: return null
            val visible = answers.take(firstVisibleCount).mapIndexed { i, it ->
                val typing = effectiveStage == ConsultDialogueStage.FIRST_TYPING &&
                    i == splitPoint - 1 && it.type == MessageType.TEXT
                // Only the last visible answer, and only if it is text in FIRST_TYPING, resumes
                // mid-typing; the others are marked fully typed.
                it.copy(isTyping = typing, isTyped = !typing)
            }
            val pending = answers.take(answerLimit).drop(splitPoint).map { it.content }
            // The raw stage is passed so an expired checkpoint stays expired. The controller then
            // runs its sticker check, and its state is what gets returned.
            ConsultDialogueState(stage, visible, pending, nextMessageSequence = visible.size + 1L)
                .let(::DialogueController).also { controller ->
                    controller.checkStickerAfterTyping()
                }.state
        } else {
            if (effectiveStage == ConsultDialogueStage.FOLLOWUP_REQUESTING ||
                effectiveStage == ConsultDialogueStage.FOLLOWUP_ERROR ||
                effectiveStage == ConsultDialogueStage.FOLLOWUP_TYPING
            ) {
                val followup = activeFollowup?.takeIf(String::isNotBlank)
                // Picks the occurrence-th assistant message (1-based) whose trimmed content hashes
                // to the stored hash. An occurrence of 0 or no match gives null.
                val answerIndex = messages.withIndex()
                    .filter {
                        it.value.role == ConsultRole.ASSISTANT &&
                            sha256Hex(it.value.content) == precedingAnswerHash
                    }
                    .getOrNull(precedingAnswerOccurrence.minus(1))
                    ?.index
                // The followup is searched for after that answer, or from the start when no hash
                // was recorded. If a hash was recorded but matched nothing, userIndex stays null.
                val userIndex = followup?.takeIf { answerIndex != null || precedingAnswerHash == null }?.let { target ->
                    messages.indices.firstOrNull { index ->
                        index > (answerIndex ?: -1) &&
                            messages[index].role == ConsultRole.USER &&
                            messages[index].content == target
                    }
                }
                // An answered followup: a non-blank assistant reply before the next user message.
                val hasCompetedFollowup = userIndex != null && messages.asSequence()
                    .drop(userIndex.plus(1))
                    .takeWhile { it.role != ConsultRole.USER }
                    .any { it.role == ConsultRole.ASSISTANT && it.content.isNotBlank() }
                // A followup that is not yet answered can only be restored as a retry.
                if (!hasCompetedFollowup) {
                    // FOLLOWUP_ERROR always qualifies, and FOLLOWUP_REQUESTING qualifies only when
                    // the caller reports the failed attempt as observable. An unanswered
                    // FOLLOWUP_TYPING never qualifies, so it restores to null.
                    val canAddDiagnostic = effectiveStage == ConsultDialogueStage.FOLLOWUP_ERROR ||
                        (failedAttemptObservable &&
                            effectiveStage == ConsultDialogueStage.FOLLOWUP_REQUESTING &&
                            followup != null)
                    return if (followup == null || !canAddDiagnostic) {
                        null
                    } else {
                        val synthetic = messages.toMutableList()
                        // The user's followup is appended only if it was not found and is not
                        // already the last message. An empty list also gets it, since lastOrNull
                        // gives null and null != false.
                        if (userIndex == null && messages.lastOrNull()?.let {
                                it.role != ConsultRole.USER || it.content != followup
                            } != false) {
                            synthetic += ConsultDialogueMessage(
                                messageId = "restored-pending-user",
                                role = ConsultRole.USER,
                                type = MessageType.TEXT,
                                content = followup,
                                isTyping = false,
                                isTyped = true
                            )
                        }
                        // A blank RETRY assistant message stands in for the reply that failed.
                        synthetic += ConsultDialogueMessage(
                            messageId = "restored-pending-error",
                            role = ConsultRole.ASSISTANT,
                            type = MessageType.RETRY,
                            content = "",
                            isTyping = false,
                            isTyped = true
                        )
                        ConsultDialogueState(
                            stage = if (stage == ConsultDialogueStage.EXPIRED) stage
                            else ConsultDialogueStage.FOLLOWUP_ERROR,
                            messages = synthetic,
                            activeFollowup = followup,
                            nextMessageSequence = synthetic.size.plus(1L)
                        )
                    }
                }
            }
            // Answered followups and all other stages resume as idle over the unchanged messages,
            // unless the checkpoint is expired.
            ConsultDialogueState(
                stage = if (stage == ConsultDialogueStage.EXPIRED) stage else ConsultDialogueStage.INTERACTIVE_IDLE,
                messages = messages,
                nextMessageSequence = messages.size.plus(1L)
            )
        }
    }

    val effectiveStage: ConsultDialogueStage
        get() = if (stage == ConsultDialogueStage.EXPIRED) {
            // An expired checkpoint behaves as the stage it expired from, defaulting to
            // INTERACTIVE_IDLE.
            stageBeforeExpiry ?: ConsultDialogueStage.INTERACTIVE_IDLE
        } else stage

    companion object {
        /**
         * Stored followup text is cut to this many characters.
         */
        private const val MAX_QUERY_LENGTH = 1500

        /**
         * The first-answer counters are filled only for first-answer stages, where
         * firstVisibleCount is the size of the whole shown message list.
         */
        fun buildFromState(
            state: ConsultDialogueState,
            stage: ConsultDialogueStage,
            timerStarted: Boolean,
            firstInterpretInProgress: Boolean,
            anchorHistory: List<ConsultDialogueMessage>
        ): ConsultDialogueCheckpoint {
            // History messages whose ids also appear in the live state are dropped, so the live
            // copies win and are counted once; the live messages come last.
            val anchorSearchDialogue = anchorHistory
                .filter { it.messageId !in state.messages.map(ConsultDialogueMessage::messageId) } + state.messages
            // Keeps only the messages before the last user message. With no user message,
            // indexOfLast gives -1, coerced to 0, so nothing is kept and the hash is null.
            val anchoredTurn = anchorSearchDialogue.take(
                anchorSearchDialogue.indexOfLast { it.role == ConsultRole.USER }.coerceAtLeast(0)
            )
            // Only non-blank text and sticker answers can serve as the anchor.
            val assistantAnswers = anchoredTurn
                .filter { it.role == ConsultRole.ASSISTANT && (it.type == MessageType.TEXT || it.type == MessageType.STICKER) && it.content.isNotBlank() }
            val lastAssistantAnswer = assistantAnswers
                .lastOrNull()
                ?.content
                ?.let(::sha256Hex)
            val isFirst = state.stage == ConsultDialogueStage.FIRST_TYPING ||
                state.stage == ConsultDialogueStage.FIRST_WAIT_CONTINUE
            // stageBeforeExpiry takes the caller's stage argument, while stage takes the state's
            // own. The occurrence counts equal answers up to the last one, so answers A, B, A give
            // 2 for A, which restore then picks 1-based. A requesting stage with no followup text
            // before the timer started also counts as a first interpretation.
            return ConsultDialogueCheckpoint(
                stage = state.stage,
                stageBeforeExpiry = stage,
                timerStarted = timerStarted,
                firstVisibleCount = if (isFirst) state.messages.size else 0,
                firstPendingCount = if (isFirst) state.pendingAnswers.size else 0,
                activeFollowup = state.activeFollowup?.take(MAX_QUERY_LENGTH),
                precedingAnswerHash = lastAssistantAnswer,
                precedingAnswerOccurrence = assistantAnswers
                    .filter { sha256Hex(it.content) == lastAssistantAnswer }
                    .size,
                firstInterpretInProgress = firstInterpretInProgress || (
                    !timerStarted &&
                        state.stage == ConsultDialogueStage.FOLLOWUP_REQUESTING &&
                        state.activeFollowup.isNullOrBlank()
                    )
            )
        }

        // Lowercase hex SHA-256 of the trimmed text.
        private fun sha256Hex(value: String): String = MessageDigest.getInstance("SHA-256")
            .digest(value.trim().toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
