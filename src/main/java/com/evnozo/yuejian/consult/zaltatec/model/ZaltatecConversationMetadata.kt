package com.evnozo.yuejian.consult.zaltatec.model

import annotation.AnalyticsModel

/** 雷诺曼对话元数据。 */
@AnalyticsModel
data class ZaltatecConversationMetadata(
    val pendingInteraction: ZaltatecPendingInteractionDTO? = null,
    val cardTable: List<ZaltatecTableNodeDTO>? = null
)
