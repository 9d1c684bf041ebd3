package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * 说明：是否为审核模式
 */
@AnalyticsModel
data class AuditModeBean(
    val versionNumber: String?,
    val channel: String?,
    val content: String?
)
