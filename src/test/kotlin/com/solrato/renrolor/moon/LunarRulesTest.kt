package com.solrato.renrolor.moon

import almanac.LunarCalendar
import app.renrolor.YearMonthDay
import com.solrato.renrolor.moon.soul.ChineseLunarCalendar
import com.solrato.renrolor.moon.soul.MoonDateRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lunar rules the moon pages rest on: festivals on the moon-phase page, leap months in the date sheets. */
@RunWith(RobolectricTestRunner::class)
class LunarRulesTest {
    @Test
    fun newYearsEveIsTheDayBeforeTheFirstMonthWhateverTheLengthOfTheTwelfth() {
        val eve = { d: YearMonthDay -> LunarCalendar.festivalName(LunarCalendar.toLunar(d), LunarCalendar.toLunar(d.plusDays(1))) }
        assertEquals("除夕", eve(YearMonthDay(2024, 2, 9)))   // 腊月三十
        assertEquals("除夕", eve(YearMonthDay(2025, 1, 28)))  // 腊月廿九
        assertNull(eve(YearMonthDay(2025, 1, 27)))
    }

    @Test
    fun aLeapMonthIsItsOwnMonthAndTheRangeEndsToday() {
        // 2023 has a leap second month: thirteen months, the leap one after the plain one.
        val months = ChineseLunarCalendar.monthsInYear(2023)
        assertEquals(13, months.size)
        assertEquals(2 to true, months[2])
        val range = MoonDateRange(YearMonthDay(1901, 1, 1), YearMonthDay(2023, 4, 1))
        // 1 Apr 2023 is the 11th of the leap second month: later months drop out, its later days too.
        assertEquals(listOf(1 to false, 2 to false, 2 to true), range.monthsInRange(2023))
        assertEquals((1..11).toList(), range.daysInRange(2023, 2, true))
    }
}
