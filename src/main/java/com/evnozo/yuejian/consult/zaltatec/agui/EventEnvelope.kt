/*
 * Holds one decoded event. Every field is nullable and defaults to null, so an event without a key
 * leaves that field null, and delta stays untyped.
 */
package com.evnozo.yuejian.consult.zaltatec.agui

internal data class EventEnvelope(
    val type: String? = null,
    val threadId: String? = null,
    val runId: String? = null,
    val messageId: String? = null,
    val role: String? = null,
    val delta: Any? = null,
    val toolCallId: String? = null,
    val toolCallName: String? = null,
    val code: String? = null,
    val message: String? = null,
    val outcome: EventOutcome? = null,
    val snapshot: Map<String, Any?>? = null,
    val state: Map<String, Any?>? = null,
    val messages: List<Map<String, Any?>>? = null,
)
