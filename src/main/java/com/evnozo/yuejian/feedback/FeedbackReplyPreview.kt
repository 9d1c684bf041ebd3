/*
 * Summarizes pending replies and the latest feedback with its reply; no field may be null.
 */
package com.evnozo.yuejian.feedback

data class FeedbackReplyPreview(
    val pendingCount: Int,
    val latestFeedbackId: String,
    val feedbackPreview: String,
    val replyPreview: String,
    val replyRoleType: String,
    val replyRoleTitle: String
)
