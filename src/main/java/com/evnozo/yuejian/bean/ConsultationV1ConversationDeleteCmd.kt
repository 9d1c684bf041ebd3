package com.evnozo.yuejian.bean

/** 删除会话入参 */
data class ConsultationV1ConversationDeleteCmd(
    val conversationIds: List<String> = emptyList()
)
