/*
 * Plain data holder for a house analysis, its items and a link.
 */
package com.evnozo.yuejian.bean

data class HouseAnalysisBean(
    val subject: String?,
    val interpretation: String?,
    val analysis: String?,
    val analysisItems: ArrayList<ItemHouseInfo>?,
    val externalLink: ItemExternalBean?
)
