/*
 * Decides how a consult dialogue resumes from a saved checkpoint and the latest run snapshot,
 * yielding Ignored, PurchaseRequired or Ready. resolve first drops snapshot data whose thread or
 * run id disagrees with the conversation or the checkpoint. It then merges the snapshot status
 * with the run-state phase into one status and restores the initial cards through HistoryRestorer.
 * Next it takes the quota and supplement-consistency exits, reapplies any failed supplement and
 * advances the checkpoint according to whether a reading run was active and how it ended. Every
 * Ready that keeps a checkpoint compares the remaining time against the started timer.
 */
package app.consult.restore

import app.common.util.JsonUtils
import app.consult.dialogue.ConsultDialogueState
import app.consult.dialogue.ConsultRole
import app.zaltatec.ZaltatecConversationMapper
import app.zaltatec.ZaltatecRecoveredConversation
import app.zaltatec.run.ZaltatecConsultRunState
import app.zaltatec.run.ZaltatecRunAction
import com.evnozo.yuejian.consult.dialogue.ConsultDialogueCheckpoint
import com.evnozo.yuejian.consult.dialogue.ConsultDialogueStage
import com.evnozo.yuejian.consult.zaltatec.agui.AgUiRunPhase
import com.evnozo.yuejian.consult.zaltatec.agui.ZaltatecAgUiRequest
import com.evnozo.yuejian.consult.zaltatec.agui.ZaltatecRunSnapshot
import com.evnozo.yuejian.consult.zaltatec.agui.RunStatus

/**
 * 运行解析器 — 将 Run 终态与历史消息对齐，决策恢复动作。
 */
object RunResolver {

    /**
     * Ignored carries no state to restore. PurchaseRequired carries the card-restored conversation
     * and the failed run id. Ready carries the conversation, checkpoint and dialogue state to
     * show.
     */
    sealed class Outcome {
        object Ignored : Outcome()
        data class PurchaseRequired(val conversation: ZaltatecRecoveredConversation, val runId: String) : Outcome()
        /**
         * reconnect is set only on the pending-run path, while retryRunId and restoreRetryRequest
         * are set only on the final path.
         */
        data class Ready(
            val conversation: ZaltatecRecoveredConversation,
            val checkpoint: ConsultDialogueCheckpoint?,
            val state: ConsultDialogueState,
            val runId: String? = null,
            val reconnect: Boolean = false,
            val retryRunId: String? = null,
            val restoreRetryRequest: Boolean = false,
        ) : Outcome()
    }

    fun resolve(
        history: ZaltatecRecoveredConversation,
        checkpoint: ConsultDialogueCheckpoint?,
        snapshot: ZaltatecRunSnapshot?,
        snapshotRunState: ZaltatecConsultRunState?,
        remainingMillis: Long,
        isReplacing: Boolean,
    ): Outcome {
        // Replacing skips every snapshot check and starts idle without a checkpoint, whatever
        // remainingMillis is.
        if (isReplacing) {
            return Outcome.Ready(
                conversation = history,
                checkpoint = null,
                state = ConsultDialogueState(
                    stage = ConsultDialogueStage.INTERACTIVE_IDLE
                ),
            )
        }

        // Without a checkpoint the snapshot is never consulted. Only the remaining time chooses
        // the stage; for example, remainingMillis 0 gives EXPIRED.
        checkpoint ?: return fallback(history, remainingMillis)

        // --- 检查快照与历史一致性 ---
        val resolvedRunId = checkpoint.zaltatecRunId

        // Each source becomes null when its thread id or run id disagrees with the conversation or
        // the checkpoint's run id. Later steps then treat stale data as absent.
        val resolvedSnapshot = snapshot?.takeIf {
            it.threadId == history.conversationId &&
                it.runId == resolvedRunId
        }
        val resolvedSnapshotRunState = snapshotRunState?.takeIf {
            it.state.threadId == history.conversationId &&
                it.state.runId == resolvedRunId
        }
        // Unparseable request JSON becomes null, the same as a request for another thread or run.
        val snapshotRunRequest = resolvedSnapshot
            ?.requestSnapshot
            ?.let { requestSnapshot ->
                runCatching {
                    JsonUtils.fromJson(requestSnapshot, ZaltatecAgUiRequest::class.java)
                }.getOrNull()
            }
            ?.takeIf { request ->
                request.threadId == history.conversationId &&
                    request.runId == resolvedRunId
            }

        // --- 决策恢复状态机 ---
        val phaseStatus: RunStatus? = when (resolvedSnapshotRunState?.state?.phase) {
            AgUiRunPhase.COMPLETED -> RunStatus.COMPLETED
            AgUiRunPhase.INTERRUPTED -> RunStatus.INTERRUPTED
            AgUiRunPhase.FAILED -> RunStatus.FAILED
            else -> null
        }
        // A snapshot status other than PENDING wins. Otherwise the phase-derived status is used,
        // and a PENDING snapshot survives only when no phase maps. For example, PENDING with phase
        // COMPLETED resolves to COMPLETED, PENDING with an unmapped phase stays PENDING, and no
        // snapshot with no phase gives null.
        val resolvedStatus: RunStatus? =
            resolvedSnapshot?.status?.takeIf { it != RunStatus.PENDING } ?: phaseStatus ?: resolvedSnapshot?.status
        // The parsed request decides the action when it exists; otherwise the run state's action
        // is used.
        val resolvedAction = snapshotRunRequest?.let { ZaltatecRunAction.fromRequest(it) }
            ?: resolvedSnapshotRunState?.action
        // The run state's error code counts only when the phase-derived status equals the resolved
        // one. Even then, the snapshot's own error code takes precedence on the next line.
        val stateFailureCode = resolvedSnapshotRunState?.state?.errorCode.takeIf { phaseStatus == resolvedStatus }
        val failureCode = resolvedSnapshot?.errorCode ?: stateFailureCode

        // Cards are restored before any exit, so PurchaseRequired also receives the recovered
        // spread.
        val initialCardsRestored = HistoryRestorer.restoreInitialCards(
            history, resolvedSnapshot, resolvedRunId
        )

        // 错误：运行需要购买
        if (resolvedStatus == RunStatus.FAILED &&
            resolvedAction != null &&
            QuotaFailurePolicy.isQuotaExhausted(resolvedAction, failureCode)
        ) {
            // requireNotNull throws IllegalArgumentException when the checkpoint carries no run
            // id.
            return Outcome.PurchaseRequired(
                conversation = initialCardsRestored,
                runId = requireNotNull(resolvedRunId),
            )
        }

        // 补充问答运行已结束，但历史与请求快照不一致时忽略本次恢复
        if (resolvedAction == ZaltatecRunAction.SUPPLEMENTARY_RESOLVED &&
            (resolvedStatus == RunStatus.COMPLETED || resolvedStatus == RunStatus.INTERRUPTED) &&
            !FailedSupplementResolver.isResumeConsistent(history, snapshotRunRequest)
        ) {
            // For a finished supplementary run whose request disagrees with the history, the whole
            // restore is dropped.
            return Outcome.Ignored
        }

        // --- 恢复缺失的补充消息 ---
        val statusAdjustedSnapshot = resolvedSnapshot?.copy(status = resolvedStatus ?: resolvedSnapshot.status)
        // The snapshot passed here carries the merged status, so one still marked PENDING but with
        // a terminal phase is parsed as terminal.
        val recoveryAction = FailedSupplementResolver.parseFailedSupplement(
            statusAdjustedSnapshot, history.conversationId, resolvedRunId
        )

        // A supplement recovered from the snapshot replaces the one saved in the checkpoint.
        // Otherwise the saved supplement is kept and reapplied to the history.
        val activeFailedSupplement = recoveryAction ?: checkpoint.failedZaltatecSupplement
        var stateCheckpoint = checkpoint.copy(failedZaltatecSupplement = activeFailedSupplement)
        val historyWithRecoveredSupplement = FailedSupplementResolver.applySupplement(
            initialCardsRestored, activeFailedSupplement
        )

        // --- 焦点恢复 ---
        val historyItems = ZaltatecConversationMapper.toChatItems(historyWithRecoveredSupplement)
        // True when the checkpoint records a first interpretation in progress or a follow-up
        // request stage.
        val activeReadingRun = stateCheckpoint.firstInterpretInProgress ||
            stateCheckpoint.effectiveStage == ConsultDialogueStage.FOLLOWUP_REQUESTING
        // Counts only the leading block of assistant items. For example, roles [ASSISTANT,
        // ASSISTANT, USER, ASSISTANT] give 2.
        val snapshotAssistantCount = historyItems.takeWhile {
            it.role == ConsultRole.ASSISTANT
        }.size

        // Besides the explicit flag, an INITIAL run with no started timer, no visible items and no
        // follow-up also counts as preparing the first insight.
        val preparingInitialInsight = stateCheckpoint.firstInterpretInProgress ||
            (resolvedAction == ZaltatecRunAction.INITIAL &&
                !stateCheckpoint.timerStarted &&
                stateCheckpoint.firstVisibleCount == 0 &&
                stateCheckpoint.activeFollowup == null)

        // 如果 checkpoint 尝试恢复主动追问
        val guardedExplicitProgress = if (!stateCheckpoint.activeFollowup.isNullOrBlank()) {
            // This path is taken only when restoring from the history leaves no active follow-up
            // in the resulting state.
            stateCheckpoint
                .restore(historyItems)
                ?.takeIf { it.activeFollowup == null }
        } else {
            null
        }

        if (guardedExplicitProgress != null) {
            val explicitState = expireIfTimedOut(guardedExplicitProgress, stateCheckpoint, remainingMillis)
            return Outcome.Ready(
                conversation = historyWithRecoveredSupplement,
                checkpoint = stateCheckpoint.afterHistoryReconciled(explicitState),
                state = explicitState,
                runId = resolvedRunId,
            )
        }

        // 首次解读进行中且已有助手消息：按已展示的助手消息推进
        if (preparingInitialInsight && snapshotAssistantCount > 0) {
            // Marks the first interpretation as in progress and advances it by the leading
            // assistant count. Control then falls through to the final restore below.
            stateCheckpoint = stateCheckpoint.copy(firstInterpretInProgress = true)
                .afterZaltatecRun(snapshotAssistantCount, false, false)
        }
        // 运行等待或等待后处理
        else if (activeReadingRun && resolvedStatus == RunStatus.PENDING && snapshotRunRequest != null) {
            // A still-pending run with a matching request is reconnected rather than settled. It
            // becomes EXPIRED only if the timer started and no time remains.
            return Outcome.Ready(
                conversation = historyWithRecoveredSupplement,
                checkpoint = stateCheckpoint,
                state = ConsultDialogueState(
                    stage = if (remainingMillis <= 0L && stateCheckpoint.timerStarted)
                        ConsultDialogueStage.EXPIRED
                    else ConsultDialogueStage.FOLLOWUP_REQUESTING,
                    activeFollowup = stateCheckpoint.activeFollowup,
                ),
                runId = resolvedRunId,
                reconnect = true,
            )
        } else if (activeReadingRun || stateCheckpoint.effectiveStage == ConsultDialogueStage.FOLLOWUP_TYPING) {
            // 中断且历史中仍有待处理的交互
            val hasPendingInFailedHistory = resolvedStatus == RunStatus.INTERRUPTED &&
                historyWithRecoveredSupplement.pendingInteraction != null

            // Without a terminal status there is nothing to settle, so the restore is dropped.
            if (resolvedStatus == null || resolvedStatus == RunStatus.PENDING) {
                return Outcome.Ignored
            }
            // In this branch the status is COMPLETED, or INTERRUPTED with no pending interaction,
            // so the failed flag passed below is false.
            if (resolvedStatus != RunStatus.FAILED && !hasPendingInFailedHistory) {
                // 已完成或中断且无待处理交互
                if (preparingInitialInsight) {
                    // A first insight still being prepared, or an outstanding follow-up, is not
                    // settled from a finished run, so the restore is dropped.
                    return Outcome.Ignored
                }
                if (!stateCheckpoint.activeFollowup.isNullOrBlank()) {
                    return Outcome.Ignored
                }
                stateCheckpoint = stateCheckpoint.afterZaltatecRun(
                    snapshotAssistantCount,
                    resolvedStatus == RunStatus.FAILED,
                    remainingMillis <= 0L && stateCheckpoint.timerStarted,
                )
            } else {
                // 失败，或中断且仍有待处理交互
                stateCheckpoint = stateCheckpoint.afterZaltatecRun(
                    snapshotAssistantCount,
                    resolvedStatus == RunStatus.FAILED,
                    remainingMillis <= 0L && stateCheckpoint.timerStarted,
                )
            }
        }
        // --- 选择最终状态 ---
        val finalState = stateCheckpoint.restore(historyItems)
            ?: return Outcome.Ignored

        // A null restore has already returned Ignored. The state is then forced to EXPIRED if the
        // timer started and time has run out.
        val expiredState = expireIfTimedOut(
            finalState, stateCheckpoint, remainingMillis
        )
        val reconciledCheckpoint = stateCheckpoint.afterHistoryReconciled(expiredState)

        // A retry run id is offered only when no follow-up is active. restoreRetryRequest is true
        // when either a retry id or an active follow-up remains.
        val retryRunId = if (expiredState.activeFollowup != null) null
        else reconciledCheckpoint.failedZaltatecRunId

        return Outcome.Ready(
            conversation = historyWithRecoveredSupplement,
            checkpoint = reconciledCheckpoint,
            state = expiredState,
            runId = resolvedRunId,
            retryRunId = retryRunId,
            restoreRetryRequest = retryRunId != null || expiredState.activeFollowup != null,
        )
    }

    private fun fallback(
        history: ZaltatecRecoveredConversation,
        remainingMillis: Long,
    ): Outcome = Outcome.Ready(
        conversation = history,
        checkpoint = null,
        state = ConsultDialogueState(
            stage = if (remainingMillis <= 0L) ConsultDialogueStage.EXPIRED
            else ConsultDialogueStage.INTERACTIVE_IDLE
        ),
    )

    private fun expireIfTimedOut(
        state: ConsultDialogueState,
        checkpoint: ConsultDialogueCheckpoint,
        remainingMillis: Long,
    ): ConsultDialogueState {
        // Only a started timer can expire. For example, remainingMillis -5 with timerStarted false
        // leaves the stage unchanged.
        if (!checkpoint.timerStarted || remainingMillis > 0L) {
            return state
        }
        return state.copy(stage = ConsultDialogueStage.EXPIRED)
    }
}
