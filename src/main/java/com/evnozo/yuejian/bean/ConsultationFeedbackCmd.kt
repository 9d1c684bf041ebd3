/*
 * Holds consultation feedback data: business fields, result, reason list and client version; every
 * field is nullable and defaults to null.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultationFeedbackCmd(
    val biz: String? = null,//业务类型
    val result: String? = null,//反馈结果
    val reason: List<String>? = null,//理由列表
    val bizGroup: String? = null,
    val bizVersion: String? = null,
    val bizId: String? = null,
    val clientVersion: String? = null//客户端版本号
)
