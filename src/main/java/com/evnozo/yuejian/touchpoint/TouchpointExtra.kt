package com.evnozo.yuejian.touchpoint

import annotation.AnalyticsModel

import com.evnozo.yuejian.feedback.FeedbackReplyPreview

/**
 * 触点额外内容对象。
 */
@AnalyticsModel
data class TouchpointExtra(
    val feedbackReply: FeedbackReplyPreview?,
)
