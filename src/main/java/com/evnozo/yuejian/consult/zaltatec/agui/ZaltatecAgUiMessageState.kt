/*
 * Holds one message's accumulated text and whether it is still streaming.
 */
package com.evnozo.yuejian.consult.zaltatec.agui

data class ZaltatecAgUiMessageState(
    val id: String,
    val content: String = "",
    val isStreaming: Boolean = false,
)
