/*
 * Holds feedback configuration for a business and platform; eligible is a nullable Boolean, so
 * null differs from false.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultationFeedbackConfigDTO(
    val biz: String? = null,//业务类型
    val eligible: Boolean? = null,//是否有资格收到反馈请求
    val bizVersion: String? = null,
    val bizGroup: String? = null,
    val platform: String? = null//当前平台
)
