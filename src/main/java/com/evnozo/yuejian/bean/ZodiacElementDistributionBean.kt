/*
 * Describes one element's share with its code, name, float score, integer display percent, rank
 * and sign names, all nullable.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import java.util.ArrayList

@AnalyticsModel
data class ZodiacElementDistributionBean(
        val elementCode: String?,
        val elementName: String?,
        val score: Float?,
        val displayPercent: Int?,
        val rank: Int?,
        val signs: ArrayList<String>?
)
