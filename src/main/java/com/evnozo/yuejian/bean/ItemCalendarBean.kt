/*
 * Wraps a Joda DateTime with a mutable isShowTag that defaults to 0.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import org.joda.time.DateTime

@AnalyticsModel
data class ItemCalendarBean(
    var isShowTag: Int? = 0,
    val dateTime: DateTime
)
