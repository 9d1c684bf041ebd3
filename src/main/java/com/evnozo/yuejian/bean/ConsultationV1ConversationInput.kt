package com.evnozo.yuejian.bean

/** 会话请求参数 */
data class ConsultationV1ConversationInput(
    val query: String? = null,                                  // 问题
    val toolType: String? = null,                               // 工具类型
    val toolProperties: ConsultationV1ToolProperties? = null    // 工具属性
)
