/*
 * Groups one user's daily fortune, scores, suggestions, lucks and astro-calendar entries, plus a
 * numeric type.
 */
package com.evnozo.yuejian.bean

import org.joda.time.DateTime

import annotation.AnalyticsModel

import java.util.ArrayList

/**
 * Only dateTime and domain are var, so they can be reassigned after construction; no field has a
 * default.
 */
@AnalyticsModel
data class DailyFortuneBean(
    val user: UserBean?,
    val fortune: FortuneNewBean?,
    val scores: ScoresBean?,
    val suggestions: ArrayList<ItemSuggestionBean>?,
    val lucks: ArrayList<ItemLuckBean>?,
    val astroCalendar: ArrayList<ItemAstroCalendarBean>?,
    val type: Int?,

    var dateTime: DateTime?,
    var domain: DomainBean?
)
