/*
 * Feedback message made of a type string and a text content object.
 */
package com.evnozo.yuejian.utils

import annotation.AnalyticsModel

@AnalyticsModel
data class FeedbackFlyBookBean(
    val msg_type:String,
    val content: FeedbackContentBean
)
