/*
 * Gives the inner view: dominant element code and name, display text and top elements.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ZodiacPersonaInnerBean(
    val dominantElementCode: String?,
    val dominantElementName: String?,
    val displayText: String?,
    val topElements: ArrayList<ZodiacElementDistributionBean>?
)
