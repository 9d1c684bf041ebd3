package app.renrolor

import java.util.Calendar

/** A calendar date: year, month (1–12) and day of month, without a time of day. */
data class YearMonthDay(val year: Int, val month: Int, val day: Int) : Comparable<YearMonthDay> {

    override fun compareTo(other: YearMonthDay): Int =
        compareValuesBy(this, other, { it.year }, { it.month }, { it.day })

    /** Day of week, Sunday = 0. */
    fun weekday(): Int = MoonCalculator.calendar().apply {
        // clear() drops leftover fields. Calendar months are zero-based and DAY_OF_WEEK counts
        // Sunday as 1, hence the offsets. Noon keeps daylight-saving shifts off the date.
        clear(); set(year, month - 1, day, 12, 0, 0)
    }.get(Calendar.DAY_OF_WEEK) - 1

    /** Epoch millis of this date at [hour]:[minute] in the calendar's time zone. */
    fun toEpochMillis(hour: Int, minute: Int = 0): Long = MoonCalculator.calendar().apply {
        clear(); set(year, month - 1, day, hour, minute, 0)
    }.timeInMillis

    fun plusDays(n: Int): YearMonthDay = MoonCalculator.calendar().apply {
        // Starting at noon means a daylight-saving hour can never push the result onto a
        // neighbouring date.
        clear(); set(year, month - 1, day, 12, 0, 0); add(Calendar.DAY_OF_MONTH, n)
    }.let(::fromCalendar)

    override fun toString(): String = "Ymd(y=$year, m=$month, d=$day)"

    companion object {
        fun fromCalendar(calendar: Calendar) =
            YearMonthDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        fun fromEpochMillis(epochMillis: Long): YearMonthDay =
            fromCalendar(MoonCalculator.calendar().apply { timeInMillis = epochMillis })
        fun today(): YearMonthDay = fromEpochMillis(System.currentTimeMillis())

        /** Days in the given month. */
        fun daysInMonth(year: Int, month: Int): Int = MoonCalculator.calendar().apply {
            clear(); set(year, month - 1, 1, 12, 0, 0)
        }.getActualMaximum(Calendar.DAY_OF_MONTH)

        /** Tolerant "YYYY-M-D" parser; parts that are not numbers are skipped. */
        fun parse(s: String): YearMonthDay? {
            // Values are not range-checked, so "1-x-2-3" yields year 1, month 2, day 3, and month
            // 13 is kept as given.
            val parts = s.split("-").mapNotNull { it.trim().toIntOrNull() }
            return if (parts.size == 3) YearMonthDay(parts[0], parts[1], parts[2]) else null
        }
    }
}
