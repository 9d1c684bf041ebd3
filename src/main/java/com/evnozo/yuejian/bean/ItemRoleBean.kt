package com.evnozo.yuejian.bean

import annotations.AnalyticsModel

/**
 * describe：角色实体
 */

@AnalyticsModel
data class ItemRoleBean(
    val role: String?
)
