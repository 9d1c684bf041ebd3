/*
 * Holds one reply to a feedback entry; every field except isRead may be null.
 */
package com.evnozo.yuejian.feedback

data class FeedbackReply(
    val content: String?,
    val imageUrls: List<String>?,
    val roleType: String?,
    val roleTitle: String?,
    val roleAvatarKey: String?,
    val repliedAt: String?,
    val isRead: Boolean,
    val voteType: String?
)
