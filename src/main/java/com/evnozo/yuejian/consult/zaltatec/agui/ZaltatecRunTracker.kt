/*
 * Folds a stream of AG-UI events into a run state, replacing the immutable state with a copy after
 * each event; reduce returns the result. Text events update or create messages by id. Tool events
 * collect argument JSON per tool call until ToolEnd turns a zaltatec_draw call into a pending
 * interaction, which RunFinished with an interrupt then attaches to the state. Snapshots and patch
 * deltas replace messages and top-level agent state keys. Offsets recorded at snapshot time let
 * later deltas that replay known text be matched rather than appended twice.
 */
package com.evnozo.yuejian.consult.zaltatec.agui

import app.common.util.JsonUtils
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecPendingInteraction
import tarot.zaltatec.ZaltatecDeck

internal class ZaltatecRunTracker(threadId: String, runId: String) {
    /**
     * Only the tracker's own methods replace this, always through copy.
     */
    var runState: ZaltatecAgUiRunState = ZaltatecAgUiRunState(threadId = threadId, runId = runId); private set
    /**
     * Set on every ToolEnd, so a later ToolEnd for another tool resets it to null.
     */
    var pendingInteraction: ZaltatecPendingInteraction? = null
    private val toolNames = linkedMapOf<String, String>()
    private val toolArgumentBuffers = linkedMapOf<String, StringBuilder>()
    /**
     * For each message, how many characters of its snapshot content later deltas have already
     * matched.
     */
    private val streamedOffsets = linkedMapOf<String, Int>()

    fun applyMessageSnapshot(messages: List<Map<String, Any?>>?) {
        // A null snapshot counts as empty, so it clears the message list.
        val mapped = (messages ?: emptyList()).mapNotNull { message ->
            val role = message["role"] as? String
            // Messages with no role are kept; only an explicit non-assistant role drops them.
            if (role != null && role != "assistant") return@mapNotNull null
            val id = (message["id"] ?: message["messageId"]) as? String ?: return@mapNotNull null
            val content = message["content"] as? String ?: return@mapNotNull null
            // Matching restarts at the start of the snapshot text, so replayed deltas are
            // recognized.
            streamedOffsets[id] = 0
            ZaltatecAgUiMessageState(id = id, content = content)
        }
        runState = runState.copy(messages = mapped)
    }

    fun applyStatePatch(patch: List<Map<String, Any?>>?) {
        val state = runState.agentState.toMutableMap()
        (patch ?: emptyList()).forEach { operation ->
            val path = operation["path"] as? String ?: return@forEach
            // Only single-level paths count: "/mood" updates key "mood", while "/a/b" or "/" is
            // ignored.
            val key = path.removePrefix("/").takeIf { '/' !in it && it.isNotBlank() } ?: return@forEach
            // An add or replace with a null or missing value leaves the key unchanged, and unknown
            // ops are skipped.
            when (operation["op"] as? String) {
                "add", "replace" -> operation["value"]?.let { state[key] = it }
                "remove" -> state.remove(key)
            }
        }
        runState = runState.copy(agentState = state)
    }

    fun markReconciling(error: Throwable?): ZaltatecAgUiRunState {
        // Terminal phases are left alone, so a late transport error cannot turn a finished run
        // into RECONCILING.
        if (runState.phase != AgUiRunPhase.COMPLETED && runState.phase != AgUiRunPhase.INTERRUPTED && runState.phase != AgUiRunPhase.FAILED) {
            runState = runState.copy(phase = AgUiRunPhase.RECONCILING, errorMessage = error?.message)
        }
        return runState
    }

    fun reduce(event: AgUiEvent): ZaltatecAgUiRunState {
        when (event) {
            is AgUiEvent.RunStarted -> runState = runState.copy(phase = AgUiRunPhase.STREAMING)
            is AgUiEvent.TextStart -> runState = runState.applyToMessage(event.messageId) { it.copy(isStreaming = true) }
            is AgUiEvent.TextContent -> runState = runState.applyToMessage(event.messageId) { message ->
                // Deltas that repeat text already known from a snapshot only advance the offset.
                val offset = streamedOffsets[event.messageId]
                // Example: snapshot content "Hello world" with offset 0; delta "Hello" matches, so
                // the offset becomes 5; " world" matches, so it becomes 11; "!" does not fit the
                // region, so the offset is dropped and "!" is appended.
                if (offset != null &&
                    message.content.orEmpty().regionMatches(offset, event.delta, 0, event.delta.length)
                ) {
                    streamedOffsets[event.messageId] = offset + event.delta.length
                    message.copy(isStreaming = true)
                } else {
                    // After one mismatch, every later delta for this message is appended.
                    streamedOffsets.remove(event.messageId)
                    message.copy(content = message.content.orEmpty() + event.delta, isStreaming = true)
                }
            }
            is AgUiEvent.TextEnd -> runState = runState.applyToMessage(event.messageId) { it.copy(isStreaming = false) }
            is AgUiEvent.ToolStart -> {
                toolNames[event.toolCallId] = event.toolCallName
                // A repeated ToolStart for the same id starts its argument buffer over.
                toolArgumentBuffers[event.toolCallId] = StringBuilder()
            }
            is AgUiEvent.ToolArgs -> toolArgumentBuffers.getOrPut(event.toolCallId) { StringBuilder() }.append(event.delta)
            is AgUiEvent.ToolEnd -> pendingInteraction = buildPendingInteraction(event.toolCallId)
            is AgUiEvent.RunFinished -> runState = if (event.interrupt) {
                // An interrupt is valid only after a zaltatec_draw ToolEnd built an interaction;
                // otherwise the run fails here.
                val interaction = pendingInteraction ?: throw IllegalArgumentException("Interrupt finished without a valid tool call")
                // The interaction is copied into the state, so callers read it from the returned
                // run state.
                runState.copy(phase = AgUiRunPhase.INTERRUPTED, pendingInteraction = interaction)
            } else {
                // Only the state's copy is cleared; the tracker's pendingInteraction field keeps
                // its value.
                runState.copy(phase = AgUiRunPhase.COMPLETED, pendingInteraction = null)
            }
            is AgUiEvent.RunError -> runState = runState.copy(
                phase = AgUiRunPhase.FAILED,
                errorCode = event.code,
                errorMessage = event.message
            )
            is AgUiEvent.MessagesSnapshot -> applyMessageSnapshot(event.messages)
            is AgUiEvent.StateSnapshot -> runState = runState.copy(agentState = event.state.orEmpty())
            is AgUiEvent.StateDelta -> applyStatePatch(event.delta?.filterIsInstance<Map<String, Any?>>())
            is AgUiEvent.Step, is AgUiEvent.Unknown -> Unit
        }
        return runState
    }

    private fun buildPendingInteraction(toolCallId: String): ZaltatecPendingInteraction? {
        if (toolNames[toolCallId] != "zaltatec_draw") return null
        // The whole buffer must parse as one JSON object, so ToolEnd must come after all ToolArgs
        // for this call.
        val arguments = JsonUtils.fromJson(toolArgumentBuffers[toolCallId].toString(), ZaltatecToolArguments::class.java)
        val drawCount = arguments.draw_card_count
        require(drawCount in 1..3) { "Invalid draw_card_count" }
        val question = arguments.question?.trim().orEmpty().also { require(it.isNotEmpty()) { "Missing supplementary question" } }
        // The anchor code is passed to ZaltatecDeck.requireCard before use; a missing code is
        // checked as an empty string.
        val anchorCode = arguments.draw_anchor_card_code.orEmpty().also { ZaltatecDeck.requireCard(it) }
        // A blank anchor name becomes null rather than an empty string.
        val anchorName = arguments.draw_anchor_card_name?.trim()?.takeIf { it.isNotEmpty() }
        return ZaltatecPendingInteraction(
            toolCallId = toolCallId,
            drawCardCount = drawCount,
            question = question,
            anchorCardCode = anchorCode,
            anchorCardName = anchorName
        )
    }

    /**
     * Applies transform to the message with this id, or to a new empty message that is then
     * appended.
     */
    private fun ZaltatecAgUiRunState.applyToMessage(
        messageId: String,
        transform: (ZaltatecAgUiMessageState) -> ZaltatecAgUiMessageState
    ): ZaltatecAgUiRunState {
        val messages = messages.toMutableList()
        val index = messages.indexOfFirst { it.id == messageId }
        if (index >= 0) {
            messages[index] = transform(messages[index])
        } else {
            messages += transform(ZaltatecAgUiMessageState(messageId))
        }
        // Every text event sets STREAMING, so after a TextEnd the phase still shows STREAMING
        // until a run-level event changes it.
        return copy(messages = messages, phase = AgUiRunPhase.STREAMING)
    }
}
