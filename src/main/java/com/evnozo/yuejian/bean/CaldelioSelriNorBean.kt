package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * 说明：七芒星轮盘评论点击星星币达标返回
 */
@AnalyticsModel
data class CaldelioSelriNorBean(
    val caldelioNumber: CaldelioNumberBean? = null,                // 七芒星轮盘达标星星币返回
)
