/*
 * Carries a scene's id, text fields, background, and lists of recommended queries and tools.
 */
package com.evnozo.yuejian.bean

import annotation.DataModel

@DataModel
data class SceneDetailBean(
    val id: String?,
    val title: String?,
    val summary: String?,
    val content: String?,
    val background: String?,
    val recommendQueries: ArrayList<ItemRecommendProblemBean>?,
    val recommendTools: ArrayList<ItemRecommendToolBean>?,
)
