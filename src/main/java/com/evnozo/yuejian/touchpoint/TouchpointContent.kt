package com.evnozo.yuejian.touchpoint

import annotation.AnalyticsModel

/**
 * 触点内容对象。
 */
@AnalyticsModel
data class TouchpointContent(
    val title: String,
    val body: String,
    val imageMode: String,
    val imageUrl: String?,
    val extra: TouchpointExtra? = null,
)
