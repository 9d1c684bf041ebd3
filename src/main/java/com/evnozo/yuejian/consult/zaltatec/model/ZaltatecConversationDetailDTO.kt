package com.evnozo.yuejian.consult.zaltatec.model

import annotation.AnalyticsModel

/** 雷诺曼会话详情 */
@AnalyticsModel
data class ZaltatecConversationDetailDTO(
    val conversation: ZaltatecConversationDTO? = null,
    val hasMore: Boolean? = null,
    val messages: List<ZaltatecHistoryMessageDTO>? = null
)
