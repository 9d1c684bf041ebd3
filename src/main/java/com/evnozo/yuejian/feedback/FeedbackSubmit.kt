/*
 * Carries a new feedback submission; only relatedConversationId and contact may be null.
 */
package com.evnozo.yuejian.feedback

data class FeedbackSubmit(
    val clientRequestId: String,
    val categoryCode: String,
    val conversationSelectionType: String,
    val relatedConversationId: String?,
    val content: String,
    val contact: String?,
    val imageUrls: List<String>
)
