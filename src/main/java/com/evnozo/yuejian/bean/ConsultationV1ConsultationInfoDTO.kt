package com.evnozo.yuejian.bean

/** 会话信息 */
data class ConsultationV1ConsultationInfoDTO(
    val conversationId: String? = null,         // 会话ID
    val toolType: String? = null,               // 工具类型
    val anonymous: Boolean? = null,             // 是否匿名
    val query: String? = null,                  // 问题
    val supplementary: String? = null,          // 补充内容
    val summary: String? = null,                // 总结
    val createTime: Long? = null,               // 创建时间
    val updateTime: Long? = null,               // 更新时间
    val toolProperties: ConsultationV1ToolPropertiesDTO? = null // 工具属性
)
