/*
 * Holds a consultation's info, its message list and a hasMore flag marking further messages; all
 * three may be null.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultationV1ConsultationDetailDTO(
    val conversation: ConsultationV1ConsultationInfoDTO? = null,//咨询信息
    val hasMore: Boolean? = null,//是否有更多消息
    val messages: List<ConsultationV1DetailMessageDTO>? = null//消息列表
)
