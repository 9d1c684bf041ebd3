package com.evnozo.yuejian.bean

/** 消息请求参数 */
data class ConsultationV1MessageCmd(
    val conversationId: String? = null,                 // 会话ID
    val input: ConsultationV1MessageInput? = null
)
