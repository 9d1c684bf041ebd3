/*
 * Bundles a reassignable code with a name, a float score and a list of sign strings.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import java.util.ArrayList

@AnalyticsModel
data class ItemElement(
    var code: String?,
    val name: String?,
    val score: Float?,
    val signs: ArrayList<String>?,
)
