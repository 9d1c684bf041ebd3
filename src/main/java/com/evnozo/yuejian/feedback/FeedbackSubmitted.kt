/*
 * Holds the result of a feedback submission; every field may be null.
 */
package com.evnozo.yuejian.feedback

data class FeedbackSubmitted(
    val feedbackId: String?,
    val status: String?,
    val createdAt: String?
)
