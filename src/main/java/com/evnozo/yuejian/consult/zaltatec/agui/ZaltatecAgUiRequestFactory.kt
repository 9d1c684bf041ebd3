/*
 * Builds validated AG-UI request objects for four cases: a plain follow-up message, an initial
 * draw that carries its cards in the state's tool properties, a supplementary draw that resumes an
 * interrupt with its cards, and a cancellation that sends a message and marks the interrupt
 * cancelled in one request. Every builder trims thread, run, message and interrupt ids and rejects
 * blank ones, so invalid input fails with IllegalArgumentException before any request exists.
 * Cards go on the wire as their codes only.
 */
package com.evnozo.yuejian.consult.zaltatec.agui

import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecCard
import java.util.UUID

object ZaltatecAgUiRequestFactory {
    fun newMessageRequest(threadId: String, runId: String, messageId: String, question: String): ZaltatecAgUiRequest {
        return ZaltatecAgUiRequest(
            threadId = requireNonBlank(threadId, "threadId"),
            runId = validateRunId(runId),
            messages = listOf(buildUserMessage(question, messageId))
        )
    }

    fun initialDrawRequest(
        threadId: String,
        runId: String,
        question: String,
        cards: List<ZaltatecCard>
    ): ZaltatecAgUiRequest {
        // Only spreads of exactly 3 or 5 cards are accepted, so 4 cards or an empty list fail
        // here.
        require(cards.size == 3 || cards.size == 5) { "Initial draw must contain 3 or 5 cards" }
        // Duplicates are found by code: five cards where two share a code give a set of 4, so the
        // request is refused.
        require(cards.map { it.code }.toSet().size == cards.size) { "Initial cards must be unique" }
        // No messageId is passed here, so buildUserMessage makes a fresh random one.
        return ZaltatecAgUiRequest(
            threadId = requireNonBlank(threadId, "threadId"),
            runId = validateRunId(runId),
            state = ZaltatecAgUiState(toolProperties = ZaltatecAgUiToolProperties(cards.map(::toWireCard))),
            messages = listOf(buildUserMessage(question))
        )
    }

    fun supplementaryDrawRequest(
        threadId: String,
        runId: String,
        interruptId: String,
        cards: List<ZaltatecCard>
    ): ZaltatecAgUiRequest {
        // This 1 to 3 range matches the draw_card_count that ZaltatecRunTracker accepts from the
        // zaltatec_draw tool.
        require(cards.size in 1..3) { "Supplementary draw must contain 1 to 3 cards" }
        require(cards.map { it.code }.toSet().size == cards.size) { "Supplementary cards must be unique" }
        return ZaltatecAgUiRequest(
            threadId = requireNonBlank(threadId, "threadId"),
            runId = validateRunId(runId),
            resume = listOf(
                ZaltatecAgUiResume(
                    interruptId = requireNonBlank(interruptId, "interruptId"),
                    status = "resolved",
                    payload = ZaltatecAgUiResumePayload(cards.map(::toWireCard))
                )
            )
        )
    }

    fun cancelRequest(
        threadId: String,
        runId: String,
        messageId: String,
        question: String,
        interruptId: String
    ): ZaltatecAgUiRequest {
        // A cancellation carries the new user message and a "cancelled" resume with no payload in
        // the same request.
        return ZaltatecAgUiRequest(
            threadId = requireNonBlank(threadId, "threadId"),
            runId = validateRunId(runId),
            messages = listOf(buildUserMessage(question, messageId)),
            resume = listOf(
                ZaltatecAgUiResume(
                    interruptId = requireNonBlank(interruptId, "interruptId"),
                    status = "cancelled"
                )
            )
        )
    }

    /**
     * A random UUID string is 36 characters long, so it passes validateRunId's 64-character limit.
     */
    fun newRandomId(): String = UUID.randomUUID().toString()

    /**
     * The default id is evaluated on each call, so two messages built without an id never share
     * one.
     */
    private fun buildUserMessage(question: String, messageId: String = UUID.randomUUID().toString()): ZaltatecAgUiMessage {
        // Whitespace-only questions are rejected, and the trimmed text is what is sent.
        val content = question.trim().also { require(it.isNotEmpty()) { "User message cannot be blank" } }
        return ZaltatecAgUiMessage(
            id = requireNonBlank(messageId, "messageId"),
            content = content
        )
    }

    private fun toWireCard(card: ZaltatecCard): ZaltatecWireCard = ZaltatecWireCard(card.code)

    private fun requireNonBlank(value: String, label: String): String {
        val trimmed = value.trim()
        require(trimmed.isNotEmpty()) { "$label cannot be blank" }
        return trimmed
    }

    private fun validateRunId(runId: String): String {
        val trimmed = requireNonBlank(runId, "runId")
        // The limit applies after trimming, so a 65-character id fails even if it came from a
        // longer padded string.
        require(trimmed.length <= 64) { "runId must be at most 64 characters" }
        return trimmed
    }
}
