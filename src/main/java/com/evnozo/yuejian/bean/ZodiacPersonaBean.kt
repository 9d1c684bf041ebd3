/*
 * Bundles persona text, outer and inner sub-objects, keywords and element distribution entries;
 * every property is nullable, so readers must handle absence.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ZodiacPersonaBean(
    val type: String?,
    val name: String?,
    val tag: String?,
    val educationText: String?,
    val outer: ZodiacPersonaOuterBean?,
    val inner: ZodiacPersonaInnerBean?,
    val keywords: ArrayList<String>?,
    val elementDistribution: ArrayList<ZodiacElementDistributionBean>?
)
