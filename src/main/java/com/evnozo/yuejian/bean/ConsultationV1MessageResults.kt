/*
 * Holds a nullable list of possibly null answers, filtered by getNonBlankAnswers.
 */
package com.evnozo.yuejian.bean

data class ConsultationV1MessageResults(
    val answers: List<String?>? = null
)
