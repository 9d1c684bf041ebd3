/*
 * Holds one named overall score and its per-dimension score items.
 */
package com.evnozo.yuejian.bean

import annotation.DataModel

@DataModel
data class ScoresBean(
    val name: String?,
    val score: Int?,
    val dimensionScores: ArrayList<ItemScoreBean>?,
)
