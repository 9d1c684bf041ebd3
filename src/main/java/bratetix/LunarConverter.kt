package bratetix

import android.icu.util.ChineseCalendar
import android.icu.util.GregorianCalendar
import android.icu.util.TimeZone
import java.util.Calendar

/** Solar to Chinese lunar dates, computed by the platform's ICU Chinese calendar in China time. */
object LunarConverter {
    /**
     * For a solar date (month 1..12) gives [lunar year, month index 0..11 into LunarText.monthNames,
     * day 1..30, 1 for a leap month or 0].
     */
    fun solarToLunar(year: Int, month: Int, day: Int): IntArray {
        val zone = TimeZone.getTimeZone("Asia/Shanghai")
        val solar = GregorianCalendar(zone).apply { clear(); set(year, month - 1, day, 12, 0) }
        val lunar = ChineseCalendar(zone).apply { timeInMillis = solar.timeInMillis }
        // The extended year counts from 2637 BC, so year 1 of the count is 2636 years before AD 1.
        return intArrayOf(
            lunar.get(ChineseCalendar.EXTENDED_YEAR) - 2637,
            lunar.get(Calendar.MONTH),
            lunar.get(Calendar.DAY_OF_MONTH),
            lunar.get(ChineseCalendar.IS_LEAP_MONTH),
        )
    }
}
