/*
 * Turns one JSON event string into a typed AgUiEvent. It decodes a shared envelope, picks the
 * subtype by its type field and copies the matching fields. Text and tool events need their ids,
 * and requireField throws IllegalArgumentException when an id is null or blank.
 */
package com.evnozo.yuejian.consult.zaltatec.agui

import app.common.util.JsonUtils

object AgUiEventParser {
    fun parse(json: String): AgUiEvent {
        val envelope = JsonUtils.fromJson(json, EventEnvelope::class.java)
        // An unrecognised or null type yields Unknown instead of throwing, so new event kinds
        // still pass through.
        return when (val type = envelope.type) {
            "RUN_STARTED" -> AgUiEvent.RunStarted(envelope.threadId, envelope.runId)
            "RUN_ERROR" -> AgUiEvent.RunError(envelope.code, envelope.message)
            "RUN_FINISHED" -> {
                // A missing outcome gives interrupt = false.
                val outcome = envelope.outcome
                AgUiEvent.RunFinished(
                    threadId = envelope.threadId,
                    runId = envelope.runId,
                    interrupt = outcome?.type == "interrupt",
                )
            }
            "STEP_STARTED",
            "STEP_FINISHED" -> AgUiEvent.Step(type)
            "TEXT_MESSAGE_START" -> AgUiEvent.TextStart(requireField(envelope.messageId, "messageId"), envelope.role)
            "TEXT_MESSAGE_CONTENT" -> AgUiEvent.TextContent(requireField(envelope.messageId, "messageId"), envelope.delta as? String ?: "")
            "TEXT_MESSAGE_END" -> AgUiEvent.TextEnd(requireField(envelope.messageId, "messageId"))
            "TOOL_CALL_START" -> AgUiEvent.ToolStart(
                toolCallId = requireField(envelope.toolCallId, "toolCallId"),
                toolCallName = requireField(envelope.toolCallName, "toolCallName"),
            )
            "TOOL_CALL_ARGS" -> AgUiEvent.ToolArgs(
                toolCallId = requireField(envelope.toolCallId, "toolCallId"),
                delta = envelope.delta as? String ?: "",
            )
            "TOOL_CALL_END" -> AgUiEvent.ToolEnd(requireField(envelope.toolCallId, "toolCallId"))
            "STATE_SNAPSHOT" -> AgUiEvent.StateSnapshot(envelope.snapshot ?: envelope.state)
            "STATE_DELTA" -> AgUiEvent.StateDelta(envelope.delta as? List<Any?>)
            "MESSAGES_SNAPSHOT" -> AgUiEvent.MessagesSnapshot(envelope.messages)
            else -> AgUiEvent.Unknown(type)
        }
    }

    // Blank values count as missing.
    fun requireField(value: String?, name: String): String {
        // For "  ", takeIf yields null, so requireNotNull throws IllegalArgumentException with
        // "Missing messageId".
        return requireNotNull(value?.takeIf { !it.isBlank() }) { "Missing $name" }
    }
}
