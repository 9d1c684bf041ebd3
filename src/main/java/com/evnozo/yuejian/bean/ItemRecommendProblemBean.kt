package com.evnozo.yuejian.bean

/**
 * 推荐的问题
 */
data class ItemRecommendProblemBean(
    val query: String?
)
