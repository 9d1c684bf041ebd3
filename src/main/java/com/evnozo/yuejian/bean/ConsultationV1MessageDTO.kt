package com.evnozo.yuejian.bean

data class ConsultationV1MessageDTO(
    val conversationId: String? = null,
    val toolType: String? = null,
    val results: ConsultationV1MessageResults? = null,
    val user: ConsultationV1MessageUser? = null
) {
    /** Answers from [results], with null and blank entries left out. */
    fun getNonBlankAnswers(): List<String> {
        val answers = results?.answers.orEmpty()
        // Null entries turn into empty strings and are dropped along with blank ones, and the
        // remaining answers keep their order.
        return answers.mapNotNull { a ->
            val t = a.orEmpty()
            if (t.isBlank()) null else t
        }
    }
}
