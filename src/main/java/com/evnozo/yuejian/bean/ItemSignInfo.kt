/*
 * Pairs a planet with a sign, plus subject and interpretation text.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ItemSignInfo(
    val planet: PlanetBean?,
    val sign: SignBean?,
    val subject: String?,
    val interpretation:String?
)
