package com.evnozo.yuejian.consult.zaltatec.model

import annotation.AnalyticsModel

/** 雷诺曼抽牌历史内容。 */
@AnalyticsModel
data class ZaltatecDrawHistoryContent(
    val drawType: String? = null,
    val question: String? = null,
    val cards: List<ZaltatecTableCard>? = null,
    val toolCall: ZaltatecToolCallDTO? = null
)
