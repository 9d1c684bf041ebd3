/*
 * Holds share card text, a persona name, a list of partner strings and a landing URL, all
 * nullable.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ZodiacShareCardBean(
    val title: String?,
    val personaName: String?,
    val astroLine: String?,
    val sameFrequencyPartners: ArrayList<String>?,
    val hintText: String?,
    val landingUrl: String?
)
