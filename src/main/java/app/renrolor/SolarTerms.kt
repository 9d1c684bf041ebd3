package app.renrolor

import astronomy.Astronomy
import astronomy.Time
import kotlin.math.floor

/**
 * 24 solar terms (节气) for the Chinese lunar calendar.
 */
object SolarTerms {
    /**
     * Index k is the term at solar longitude 15·k degrees, so index 0 is 0°.
     */
    private val TERM_NAMES = arrayOf(
        "春分", "清明", "谷雨",
        "立夏", "小满", "芒种",
        "夏至", "小暑", "大暑",
        "立秋", "处暑", "白露",
        "秋分", "寒露", "霜降",
        "立冬", "小雪", "大雪",
        "冬至", "小寒", "大寒",
        "立春", "雨水", "惊蛰",
    )

    /**
     * Get solar terms for a given year and month
     * Returns: Map of day-of-month to term name
     */
    fun getTermsForMonth(year: Int, month: Int): Map<Int, String> {
        val start = YearMonthDay(year, month, 1).toEpochMillis(hour = 0)
        val end = YearMonthDay(year, month, YearMonthDay.daysInMonth(year, month)).plusDays(1).toEpochMillis(hour = 0)

        val startTime = Time.fromMillisecondsSince1970(start)
        val sunLongitude = Astronomy.sunPosition(startTime).longitude

        val result = HashMap<Int, String>()

        // The next 15° multiple above the month-start longitude; 283.2 gives 285.
        var angle = (floor(sunLongitude / 15.0) + 1.0) * 15.0
        var checked = 0
        // Checks the next three boundaries; any that fall before the month's end are recorded.
        while (checked < 3) {
            val lambda = angle % 360.0
            // A missing result becomes Long.MAX_VALUE, so that term is skipped.
            val time = Astronomy.searchSunLongitude(lambda, startTime, 40.0)?.toMillisecondsSince1970() ?: Long.MAX_VALUE
            if (time < end) {
                val day = YearMonthDay.fromEpochMillis(time).day
                // The map is keyed by day, so a second term on the same day would replace the
                // first.
                result[day] = TERM_NAMES[(lambda / 15.0).toInt() % 24]
            }
            angle += 15.0
            checked++
        }

        return result
    }

    /**
     * Get the next solar term after the given millis
     */
    fun getNextTerm(now: Long): Pair<String, Long> {
        val nowTime = Time.fromMillisecondsSince1970(now)
        val sunLongitude = Astronomy.sunPosition(nowTime).longitude

        // % 360 wraps 360 back to 0; a longitude of 352 gives 0, which is 春分.
        val nextLambda = (floor(sunLongitude / 15.0) + 1.0) * 15.0 % 360.0
        // Throws if no term time is found.
        val time = Astronomy.searchSunLongitude(nextLambda, nowTime, 20.0)!!
        val name = TERM_NAMES[(nextLambda / 15.0).toInt() % 24]
        return name to time.toMillisecondsSince1970()
    }

    /**
     * Get solar term for a specific date (day-level precision)
     * Returns the term name and time if a solar term occurs on that day, null otherwise
     */
    fun getTermOnDay(date: YearMonthDay): Pair<String, Long>? {
        // Search from 1 ms before midnight so that a term exactly at midnight still counts for
        // this day.
        val nextTerm = getNextTerm(date.toEpochMillis(hour = 0) - 1)
        return if (nextTerm.second < date.plusDays(1).toEpochMillis(hour = 0)) {
            nextTerm
        } else null
    }
}
