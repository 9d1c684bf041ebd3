/*
 * Keys lists of question strings by string, with version and updated strings; having no defaults,
 * all three must be passed, though each may be null.
 */
package com.evnozo.yuejian.consult.repository

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultRecommendationQuestionConfig(
    val version: String?,
    val updated: String?,
    val questions: Map<String, List<String>>?
)
