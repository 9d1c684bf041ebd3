/*
 * Pairs a nullable subject with a nullable list of relationship analysis entries.
 */
package com.evnozo.yuejian.bean

data class AnalysisContentBean(
    val subject: String?,
    val analysisItems: ArrayList<RelationshipAnalysisBean>?

)
