/*
 * Gives each kind of event a run streams its own sealed subtype, so a `when` over AgUiEvent can
 * cover every case. The parser builds these from decoded JSON and falls back to Unknown when it
 * does not recognise the type.
 */
package com.evnozo.yuejian.consult.zaltatec.agui

sealed class AgUiEvent {
    data class RunStarted(val threadId: String?, val runId: String?) : AgUiEvent()

    data class RunError(val code: String?, val message: String?) : AgUiEvent()

    /**
     * interrupt is true only when the parser saw an outcome whose type is "interrupt".
     */
    data class RunFinished(
        val threadId: String?,
        val runId: String?,
        val interrupt: Boolean,
    ) : AgUiEvent()

    /**
     * Keeps the raw type string, so STEP_STARTED and STEP_FINISHED share this class and differ
     * only by that value.
     */
    data class Step(val type: String) : AgUiEvent()

    data class TextStart(val messageId: String, val role: String?) : AgUiEvent()

    /**
     * delta is one text fragment, and it is empty rather than null when the envelope's delta was
     * not a string.
     */
    data class TextContent(val messageId: String, val delta: String) : AgUiEvent()

    data class TextEnd(val messageId: String) : AgUiEvent()

    data class ToolStart(val toolCallId: String, val toolCallName: String) : AgUiEvent()

    data class ToolArgs(val toolCallId: String, val delta: String) : AgUiEvent()

    data class ToolEnd(val toolCallId: String) : AgUiEvent()

    data class StateSnapshot(val state: Map<String, Any?>?) : AgUiEvent()

    data class StateDelta(val delta: List<Any?>?) : AgUiEvent()

    data class MessagesSnapshot(val messages: List<Map<String, Any?>>?) : AgUiEvent()

    data class Unknown(val type: String?) : AgUiEvent()
}
