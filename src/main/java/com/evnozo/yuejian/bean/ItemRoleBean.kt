package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * describe：角色实体
 */

@AnalyticsModel
data class ItemRoleBean(
    val role: String?
)
