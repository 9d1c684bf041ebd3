/*
 * Models one feedback entry with an optional reply, and derives its read, vote and status-label
 * state from status and reply.
 */
package com.evnozo.yuejian.feedback

import annotation.DataModel

@DataModel
data class FeedbackRecord(
    val feedbackId: String?,
    val categoryCode: String?,
    val content: String?,
    val imageUrls: List<String>?,
    val status: String?,
    val createdAt: String?,
    val lastActivityAt: String?,
    val reply: FeedbackReply?,
) {
    // A reply is only shown once the feedback is marked replied and the reply has text.
    val visibleReply: FeedbackReply?
        get() = reply?.takeIf { status == "replied" && !it.content.isNullOrBlank() }

    /**
     * True only when a visible reply has isRead explicitly false and the record has a non-blank
     * id.
     */
    val needsRead: Boolean
        get() = visibleReply?.isRead == false && !feedbackId.isNullOrBlank()

    /**
     * Voting is allowed only on a visible reply that has no voteType yet.
     */
    val canVote: Boolean
        get() = visibleReply.let { it != null && it.voteType == null }

    /**
     * A null or unrecognised status falls through to a generic label.
     */
    val statusText: String
        get() = when (status) {
            "pending" -> "待处理"
            "processing" -> "处理中"
            "replied" -> "已回复"
            "closed" -> "已查看"
            else -> "状态待确认"
        }
}
