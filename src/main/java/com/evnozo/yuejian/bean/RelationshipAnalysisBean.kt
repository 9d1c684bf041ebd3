/*
 * Pairs subject and interpretation text with planet, analysis and aspect data, all nullable.
 */
package com.evnozo.yuejian.bean

data class RelationshipAnalysisBean(
    val subject: String?,
    val interpretation: String?,
    val planet: ObjectBean?,
    val analysis: ArrayList<ItemContentBean>?,
    val aspects: ArrayList<ItemSignBean>?
)
