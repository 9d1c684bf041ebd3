/*
 * A message record; role defaults to "user", while name and toolCallId default to null.
 */
package com.evnozo.yuejian.consult.zaltatec.agui

data class ZaltatecAgUiMessage(
    val id: String,
    val role: String = "user",
    val content: String,
    val name: String? = null,
    val toolCallId: String? = null,
)
