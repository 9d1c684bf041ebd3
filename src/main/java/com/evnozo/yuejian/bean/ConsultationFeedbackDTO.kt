/*
 * Holds ConsultationFeedbackCmd's fields plus platform, inserted before clientVersion, so
 * positional constructor arguments do not line up between the two.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultationFeedbackDTO(
    val biz: String? = null,//业务类型
    val result: String? = null,//反馈结果
    val reason: List<String>? = null,//理由列表
    val bizGroup: String? = null,
    val bizVersion: String? = null,
    val bizId: String? = null,
    val platform: String? = null,//当前平台
    val clientVersion: String? = null//客户端版本号
)
