/*
 * Gives the outer view: sign and element codes with their names, plus display text.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ZodiacPersonaOuterBean(
    val signCode: String?,
    val signName: String?,
    val elementCode: String?,
    val elementName: String?,
    val displayText: String?
)
