package com.evnozo.yuejian.touchpoint

import annotation.AnalyticsModel

/**
 * 触点动作对象。
 */
@AnalyticsModel
data class TouchpointAction(
    val type: String,
    val target: String,
    val id: String?,
    val paramsValid: Boolean = true,
)
