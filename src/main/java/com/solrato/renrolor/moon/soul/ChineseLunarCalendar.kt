/*
 * Converts between Gregorian dates and Chinese lunar dates through ICU's ChineseCalendar, fixed to
 * the Asia/Shanghai zone. Each conversion gets a fresh calendar from newCalendar. Lunar years are
 * shifted by 2637 both ways, so callers see Gregorian-style year numbers while ICU works in its
 * extended year. buildCalendar is the shared lunar-to-solar entry, and toSolarDate, daysInMonth
 * and monthsInYear all start from it.
 */
package com.solrato.renrolor.moon.soul

import android.icu.util.Calendar
import android.icu.util.ChineseCalendar
import android.icu.util.TimeZone
import android.icu.util.ULocale
import app.renrolor.YearMonthDay

/** Lunar calendar backed by ICU's Chinese calendar in the Asia/Shanghai time zone. */
object ChineseLunarCalendar : LunarCalendar {

    data class LunarDate(val year: Int, val month: Int, val leap: Boolean, val day: Int) {
        override fun toString(): String = "L(year=$year, month=$month, leap=$leap, day=$day)"
    }

    override fun toLunarDate(d: YearMonthDay): LunarDate {
        val cal = newCalendar()
        cal.timeInMillis = d.toEpochMillis(12)
        // ICU's MONTH is zero-based, hence the +1. Subtracting 2637 undoes toSexagenaryYear, so
        // extended year 4661 gives 2024.
        return LunarDate(
            year = cal.get(Calendar.EXTENDED_YEAR) - 2637,
            month = cal.get(Calendar.MONTH) + 1,
            leap = cal.get(ChineseCalendar.IS_LEAP_MONTH) == 1,
            day = cal.get(Calendar.DAY_OF_MONTH),
        )
    }

    override fun toSolarDate(year: Int, month: Int, leap: Boolean, day: Int): YearMonthDay {
        return YearMonthDay.fromEpochMillis(buildCalendar(year, month, leap, day).timeInMillis)
    }

    /**
     * The actual maximum is read from the built month itself, because the same month number can
     * have a different length in another year.
     */
    override fun daysInMonth(year: Int, month: Int, leap: Boolean): Int =
        buildCalendar(year, month, leap, 1).getActualMaximum(Calendar.DAY_OF_MONTH)

    /** Lunar months of [year] as (month, leap) in chronological order, at most 14. */
    override fun monthsInYear(year: Int): List<Pair<Int, Boolean>> {
        val sexagenary = toSexagenaryYear(year)
        val cal = buildCalendar(year, 1, false, 1)
        val result = mutableListOf<Pair<Int, Boolean>>()
        // The loop stops once adding a month rolls the extended year over, and the 14 cap bounds
        // it. A leap month follows its ordinary twin with the same number and leap true, as in (4,
        // false) then (4, true).
        while (cal.get(Calendar.EXTENDED_YEAR) == sexagenary && result.size < 14) {
            result += (cal.get(Calendar.MONTH) + 1) to (cal.get(ChineseCalendar.IS_LEAP_MONTH) == 1)
            cal.add(Calendar.MONTH, 1)
        }
        return result
    }

    /** Calendar set to noon of the given lunar date. */
    fun buildCalendar(year: Int, month: Int, leap: Boolean, day: Int): ChineseCalendar {
        val sexagenary = toSexagenaryYear(year)

        val cal = newCalendar()
        // clear() drops the current-time fields the new calendar starts with, so only the fields
        // set below decide the resolved date.
        cal.clear()
        cal.set(Calendar.EXTENDED_YEAR, sexagenary)
        cal.set(Calendar.MONTH, month - 1)
        cal.set(ChineseCalendar.IS_LEAP_MONTH, if (leap) 1 else 0)
        cal.set(Calendar.DAY_OF_MONTH, day)
        cal.set(Calendar.HOUR_OF_DAY, 12)
        return cal
    }

    fun newCalendar(): ChineseCalendar =
        ChineseCalendar(TimeZone.getTimeZone("Asia/Shanghai"), ULocale.CHINA)

    /** Gregorian-style year to ICU's extended Chinese year. */
    fun toSexagenaryYear(year: Int): Int = year + 2637
}
