/*
 * Holds one date as its full string form, day number and weekday label.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ItemTimeBean(
    val fullDateStr:String?,
    val day:Int?,
    val week:String?,

)
