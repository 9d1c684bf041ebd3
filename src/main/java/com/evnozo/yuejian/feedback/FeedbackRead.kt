/*
 * Holds a list of feedback ids as its single field.
 */
package com.evnozo.yuejian.feedback

import annotation.DataModel

@DataModel
data class FeedbackRead(
    val feedbackIds: List<String>,
)
