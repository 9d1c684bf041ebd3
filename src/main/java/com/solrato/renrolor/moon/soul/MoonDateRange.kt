package com.solrato.renrolor.moon.soul

import app.renrolor.YearMonthDay

/** Selectable lunar dates between [min] and [today], both inclusive. */
class MoonDateRange(val min: YearMonthDay, val today: YearMonthDay,
                    val cal: LunarCalendar = ChineseLunarCalendar) {

    /** Selectable days of a month. */
    fun daysInRange(year: Int, month: Int, leap: Boolean): List<Int> {
        val total = cal.daysInMonth(year, month, leap)
        return (1..total).filter { d ->
            val date = cal.toSolarDate(year, month, leap, d)
            // A day counts only if its solar date falls within [min, today], both ends inclusive.
            date >= min && date <= today
        }
    }

    /** Selectable months of a year. */
    fun monthsInRange(year: Int): List<Pair<Int, Boolean>> {
        return cal.monthsInYear(year).filter { (m, leap) ->
            val first = cal.toSolarDate(year, m, leap, 1)
            // Keeps a month that overlaps the range at all: it starts on or before today and ends
            // on or after min, so partly selectable months stay listed.
            first <= today &&
                cal.toSolarDate(year, m, leap, cal.daysInMonth(year, m, leap)) >= min
        }
    }

    /** Range of selectable years. */
    fun rangeYears(): List<Int> {
        // Lunar years, not solar ones: an early-January date still belongs to the previous lunar
        // year.
        val minY = cal.toLunarDate(min).year
        val maxY = cal.toLunarDate(today).year
        return (minY..maxY).toList()
    }

    companion object {
        /**
         * Index of [wanted] in [list]; if absent, the last index when [wanted] lies at or beyond
         * the last element, else 0.
         */
        fun nearestIndex(list: List<Int>, wanted: Int): Int {
            val exact = list.indexOf(wanted).takeIf { it >= 0 }
            if (exact != null) return exact
            if (list.isEmpty()) return 0
            // An empty list also returns 0, which is not a valid index. For [3, 5, 7]: 9 gives 2,
            // 4 gives 0.
            return if (wanted >= list.last()) list.lastIndex else 0
        }
    }
}
