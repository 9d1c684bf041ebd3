/*
 * Pairs a query with optional tool properties; both default to null.
 */
package com.evnozo.yuejian.bean

data class ConsultationV1MessageInput(
    val query: String? = null,
    val toolProperties: ConsultationV1ToolProperties? = null
)
