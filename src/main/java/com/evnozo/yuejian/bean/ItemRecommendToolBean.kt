package com.evnozo.yuejian.bean

/**
 * 推荐的工具
 */
data class ItemRecommendToolBean(
    val id: String?,
    val type: String?,
    val name: String?,
    val code: String?
)
