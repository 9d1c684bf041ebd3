/*
 * Immutable record of one element analysis: subject, interpretation and analysis text with tags,
 * nested items, partners and an external link.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

import java.util.ArrayList

/**
 * Every field is nullable with no default, so all must be passed.
 */
@AnalyticsModel
data class ElementAnalysisBean(
    val subject: String?,
    val interpretation: String?,
    val analysis: String?,
    val analysisTags: ArrayList<String>?,
    val analysisItems: AnalysisItemsBean?,
    val partners: ArrayList<ItemPartnerBean>?,
    val externalLink: ItemExternalBean?
)
