/*
 * Holds the text of a feedback message as its content object.
 */
package com.evnozo.yuejian.utils

import annotation.AnalyticsModel

@AnalyticsModel
data class FeedbackContentBean(
    val text:String
)
