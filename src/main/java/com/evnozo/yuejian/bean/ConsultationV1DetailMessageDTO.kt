package com.evnozo.yuejian.bean

/** 消息 */
data class ConsultationV1DetailMessageDTO(
    val messageId: String? = null,              // 消息id
    val role: String? = null,                   // 角色
    val content: String? = null,                // 消息内容
    val rise: String? = null,
    val posit: String? = null,
    val angelBless: String? = null,             // 天使祝福
    val createTime: Long? = null,               // 创建时间
    val lastInterpretation: Boolean? = null,    // 是否最后解读消息
    val messageType: String? = null,            // 消息类型
    val analysisStatus: String? = null          // 解析状态
)
