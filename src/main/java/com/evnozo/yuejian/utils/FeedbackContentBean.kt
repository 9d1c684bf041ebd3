package com.evnozo.yuejian.utils

import f.AnalyticsModel

/**
 * Text body carried inside a FeedbackFlyBookBean message.
 */
@AnalyticsModel
data class FeedbackContentBean(
    val text:String
)
