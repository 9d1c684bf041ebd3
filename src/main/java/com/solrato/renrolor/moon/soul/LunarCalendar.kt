package com.solrato.renrolor.moon.soul

import app.renrolor.YearMonthDay

/** A lunar calendar as the date sheets use it: solar ↔ lunar dates, month lengths and a year's (month, leap) months. */
interface LunarCalendar {
    fun toLunarDate(d: YearMonthDay): ChineseLunarCalendar.LunarDate

    fun toSolarDate(year: Int, month: Int, leap: Boolean, day: Int): YearMonthDay

    fun daysInMonth(year: Int, month: Int, leap: Boolean): Int

    fun monthsInYear(year: Int): List<Pair<Int, Boolean>>
}
