package com.evnozo.yuejian.consult.zaltatec.model

import annotation.AnalyticsModel

/** 雷诺曼对话信息。 */
@AnalyticsModel
data class ZaltatecConversationDTO(
    val conversationId: String? = null,
    val toolType: String? = null,
    val query: String? = null,
    val supplementary: String? = null,
    val anonymous: Boolean? = null,
    val status: Int? = null,
    val metadata: ZaltatecConversationMetadata? = null
)
